/*
 * Tests the gallery screen, whose pictures load through Picasso from the in-process server. It
 * waits for the four album covers, then opens each album in turn. For each it checks the intent's
 * 1-based index, the title, the slide count and the start of the first slide's URL, waits for a
 * slide image and closes the album with its back icon.
 */
package com.lanveno.goabagaytdar.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveno.goabagaytdar.Activity.GalleryActivity;
import com.lanveno.goabagaytdar.Activity.GalleryViewActivity;
import com.lanveno.goabagaytdar.R;
import com.lanveno.goabagaytdar.account.ServerTest;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import adapter.SliderAdapter;

/** The pictures come from the API server replacement, which also serves the site's uploads. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends ServerTest {

    @Before
    public void installPicasso() {
        // Registers Picasso's content provider before each test; Picasso takes its context from
        // that provider.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void eachAlbumOpensItsPicturesInOrder() throws InterruptedException {
        GalleryActivity gallery = Robolectric.setupActivity(GalleryActivity.class);
        // Clicks start only after every cover has a drawable, within await's 20 s.
        awaitPictures(gallery.agricultureImg, gallery.nurseryImg, gallery.bagayatdarBazarImg, gallery.goldenJubileeImg);
        int[] albums = {R.id.agricultreImg, R.id.nurseryImg, R.id.bagayatdarbBazarImg, R.id.goldenjubileeImg};
        String[] titles = {"Agriculture", "Nursery", "Farm Bazar", "Golden Jubilee 2013-2014"};
        int[] sizes = {5, 6, 12, 3};
        for (int i = 0; i < albums.length; i++) {
            gallery.findViewById(albums[i]).performClick();
            Intent intent = shadowOf(gallery).getNextStartedActivity();
            assertEquals(GalleryViewActivity.class.getName(), intent.getComponent().getClassName());
            // The index is 1-based: the first album sends 1 and the fourth sends 4. A missing
            // extra would read 0 and fail.
            assertEquals(i + 1, intent.getIntExtra("gallery", 0));

            GalleryViewActivity album = Robolectric.buildActivity(GalleryViewActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) album.findViewById(R.id.galleryViewTxt)).getText().toString());
            SliderAdapter slides = (SliderAdapter) ((SliderView) album.findViewById(R.id.gallerySlider)).getSliderAdapter();
            assertEquals(sizes[i], slides.getCount());
            assertTrue(slides.sliderItems.get(0).imageUrl.startsWith("https://farmcoop.example/wp-content/uploads/2020/"));
            // At least the slide image view found must get a drawable before the album is closed.
            awaitPictures((ImageView) album.findViewById(R.id.gallerySlideImg));
            album.findViewById(R.id.icback).performClick();
            assertTrue(album.isFinishing());
        }
        // Built straight from an intent with gallery=4, without going through the gallery screen.
        // The third slide's URL confirms slide order within that album.
        assertEquals("https://farmcoop.example/wp-content/uploads/2020/06/close1.png", 
                ((SliderAdapter) ((SliderView) Robolectric.buildActivity(GalleryViewActivity.class,
                        new Intent().putExtra("gallery", 4)).setup().get().findViewById(R.id.gallerySlider)).getSliderAdapter()).sliderItems.get(2).imageUrl);
        gallery.findViewById(R.id.icback).performClick();
        assertTrue(gallery.isFinishing());
    }

    static void awaitPictures(ImageView... images) throws InterruptedException {
        // Done only when every given view has a drawable. With no views, allMatch is true at once.
        await(() -> Arrays.stream(images).allMatch(i -> i.getDrawable() != null));
    }
}
