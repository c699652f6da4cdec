/*
 * Builds the home screen. It has a navigation drawer whose header reflects login state, three
 * auto-cycling image sliders filled from fixed drawable lists, and a menu listener that opens the
 * other screens. Login state is read once in onCreate from the "LoginDetails" preferences, where a
 * user_id of 0 means logged out. The header icons and their click targets are chosen from that
 * value, and this class does not update them later. Logging out writes 0 back and restarts this
 * activity so the header is rebuilt, and back presses go through a confirmation dialog instead of
 * closing the screen directly.
 */
package com.lanveno.goabagaytdar.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.appeaser.sublimenavigationviewlibrary.SublimeNavigationView;
import com.lanveno.goabagaytdar.Activity.AboutUs.AchivementActivity;
import com.lanveno.goabagaytdar.Activity.AboutUs.AdministrationActivity;
import com.lanveno.goabagaytdar.Activity.AboutUs.GoalandMissionActivity;
import com.lanveno.goabagaytdar.Activity.AboutUs.OrganisationActivity;
import com.lanveno.goabagaytdar.Activity.Branches.BagayatBazarBranchActivity;
import com.lanveno.goabagaytdar.Activity.Branches.MarketYardActivity;
import com.lanveno.goabagaytdar.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

import adapters.BannerSliderAdapter;
import adapters.ProductSliderAdapter;
import adapters.StoreSliderAdapter;

import models.CategoryItem;
import models.SlideItem;

public class MainActivity extends AppCompatActivity {

    /**
     * Log tag for the navigation events that are only logged and not acted on.
     */
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * The drawer that holds the navigation view. The menu button opens it from the start edge, and
     * each handled menu click closes it on that same edge.
     */
    public DrawerLayout drawerLayout;
    public ImageView menuButton;
    public SublimeNavigationView navigationView;

    /**
     * The adapters are kept in fields so that each one's item list can be assigned after the
     * adapter is attached to its slider.
     */
    public BannerSliderAdapter adapter;

    public ProductSliderAdapter productAdapter;

    public StoreSliderAdapter storeAdapter;

    /**
     * Header of the navigation view. Its two icon-and-text pairs act as either login/register or
     * logout/profile, depending on the stored user id.
     */
    public View headerView;

    public ImageView loginIcon,registerIcon;

    public TextView loginText,registerText;

    /**
     * Replaces the default back action with a Yes/No prompt. The dialog is not cancelable, so
     * tapping outside it or pressing back again does not dismiss it; only the two buttons do.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setMessage("Are you sure want to exit?");

        alertBuilder.setPositiveButton("Yes", (dialog, which) -> {
            // finishAffinity also closes the activities below this one in the task that share its
            // affinity. So Yes leaves the app's stack instead of returning to an earlier screen.
            finish();
            finishAffinity();
        });
        // No only dismisses the dialog, and the activity keeps running.
        alertBuilder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
        alertBuilder.setCancelable(false);
        alertBuilder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawerLayout=findViewById(R.id.drawer_layout);

        menuButton=findViewById(R.id.main_menu);

        // GravityCompat.START here matches the closeDrawer calls in the menu listener, so both act
        // on the same start-edge drawer.
        menuButton.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));

        navigationView = findViewById(R.id.navigation_view);
        headerView = navigationView.getHeaderView();

        // These four views are looked up on headerView, the header returned by the navigation
        // view, rather than on the activity layout.
        loginIcon = headerView.findViewById(R.id.firstImg);
        registerIcon = headerView.findViewById(R.id.secondImg);
        loginText = headerView.findViewById(R.id.firstTxt);
        registerText = headerView.findViewById(R.id.secondTxt);

        // getInt returns the default 0 when no id is stored. So a fresh install and an explicit
        // logout both take the logged-out branch below.
        SharedPreferences loginPrefs=getSharedPreferences("LoginDetails", MODE_PRIVATE);

        int userId=loginPrefs.getInt("user_id",0);

        // Any non-zero id, negative ones included, counts as logged in.
        if(userId!=0){
           loginIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_logout));
           loginText.setText("Log out");
           loginIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // The preferences are fetched again inside the listener; this is the same
                   // "LoginDetails" file read above.
                   SharedPreferences loginPrefs=getSharedPreferences("LoginDetails", MODE_PRIVATE);

                   SharedPreferences.Editor editor=loginPrefs.edit();
                   editor.putInt("user_id",0);
                   // commit writes synchronously, so the 0 is saved before the restarted activity
                   // reads it again in onCreate.
                   editor.commit();

                   // Starting a fresh MainActivity and finishing this one rebuilds the header in
                   // the logged-out state. Without the restart, the logout icon and the Profile
                   // entry set in this branch would stay on screen.
                   Intent intent=new Intent(MainActivity.this, MainActivity.class);
                   startActivity(intent);
                   finish();
               }
           });
           registerIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_user));
           registerText.setText("Profile");
           registerIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                   startActivity(intent);
               }
           });
       }
       else{
           loginIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
           loginText.setText("Log in");
           loginIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // isBack is passed as true so the login screen knows it was opened from here.
                   Intent intent = new Intent(MainActivity.this, LoginActivity.class).putExtra("isBack",true);
                   startActivity(intent);
               }
           });
           registerIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_register));
           registerText.setText("Register");
           registerIcon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   Intent intent = new Intent(MainActivity.this, RegisterActivity.class);
                   startActivity(intent);
               }
           });
        }
        // Banner slider with three fixed slides, an explicit cycle direction and a 2-second scroll
        // time.
        SliderView sliderView=findViewById(R.id.imageSlider);

        adapter=new BannerSliderAdapter(this);

        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.NONE);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(2);
        sliderView.startAutoCycle();

        ArrayList<SlideItem> bannerItems = new ArrayList<>();

        bannerItems.add(new SlideItem(R.drawable.slide1));
        bannerItems.add(new SlideItem(R.drawable.slide2));
        bannerItems.add(new SlideItem(R.drawable.slide3));

        // The list is assigned after the adapter is attached and after the auto cycle has started,
        // and refresh is called straight after the assignment.
        adapter.items = bannerItems;
        adapter.refresh();


        //SLIDER TWO

        SliderView productSliderView=findViewById(R.id.productSlider);

        productAdapter=new ProductSliderAdapter(this);

        productSliderView.setSliderAdapter(productAdapter);

        // The product slider uses the same indicator colours and transform as the banner, but
        // leaves the cycle direction and scroll time at the library defaults.
        productSliderView.setIndicatorAnimation(IndicatorAnimationType.NONE);
        productSliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        productSliderView.setIndicatorSelectedColor(Color.WHITE);
        productSliderView.setIndicatorUnselectedColor(Color.GRAY);
        productSliderView.startAutoCycle();

        ArrayList<SlideItem> productItems=new ArrayList<>();

        // Twelve product slides are added here.
        productItems.add(new SlideItem(R.drawable.product1));
        productItems.add(new SlideItem(R.drawable.product2));
        productItems.add(new SlideItem(R.drawable.product3));
        productItems.add(new SlideItem(R.drawable.product4));
        productItems.add(new SlideItem(R.drawable.product7));
        productItems.add(new SlideItem(R.drawable.product8));
        productItems.add(new SlideItem(R.drawable.product9));
        productItems.add(new SlideItem(R.drawable.product10));
        productItems.add(new SlideItem(R.drawable.product11));
        productItems.add(new SlideItem(R.drawable.product12));
        productItems.add(new SlideItem(R.drawable.product13));
        productItems.add(new SlideItem(R.drawable.product14));

        productAdapter.items = productItems;
        productAdapter.refresh();


        //NAVIGATION VIEW

        navigationView.setNavigationMenuEventListener((event, menuItem) -> {
            //next we can check which event occurred

            switch (event) {

                // A click starts the matching screen, if there is one, and then closes the drawer,
                // so the home page is shown with the drawer shut on return.
                case CLICKED: {
                    //menu item is most likely clicked by User.
                    switch (menuItem.getItemId()) {
                        // Home is this screen, so only the drawer is closed.
                        case R.id.menu_home:
                            //User home item was clicked.
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_about_organisation:
                            //Organization item was clicked.
                            Intent organisationIntent=new Intent(MainActivity.this,OrganisationActivity.class);
                            startActivity(organisationIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_administration:
                            //Administration item was clicked.
                            Intent administrationIntent=new Intent(MainActivity.this,AdministrationActivity.class);
                            startActivity(administrationIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_achivement:
                            //Achievements item was clicked.
                            Intent achivementIntent=new Intent(MainActivity.this, AchivementActivity.class);
                            startActivity(achivementIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_goal_mission:
                            //Goal and mission  item was clicked.
                            Intent goalIntent=new Intent(MainActivity.this, GoalandMissionActivity.class);
                            startActivity(goalIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_market:
                            //Market Yard item was clicked.
                            Intent marketIntent=new Intent(MainActivity.this, MarketYardActivity.class);
                            startActivity(marketIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_agro:
                            //Agro activites item was clicked.
                            Intent agroIntent=new Intent(MainActivity.this, AgroActivitiesActivity.class);
                            startActivity(agroIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_bagayatdar:
                            //Bagayatdar branches item was clicked.
                            Intent bagayatdarIntent=new Intent(MainActivity.this, BagayatBazarBranchActivity.class);
                            startActivity(bagayatdarIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_bagayatdar_bazar:
                            //Bagayatdar Bazar branches item was clicked.
                            Intent bazarIntent=new Intent(MainActivity.this, BagayatBazarActivity.class);
                            startActivity(bazarIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_pricing:
                            //Pricing item was clicked.
                            Intent priceIntent=new Intent(MainActivity.this, PricingActivity.class).putExtra("isBack",true);
                            startActivity(priceIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_gallery:
                            //Gallery item was clicked.
                            ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

                            // getActiveNetworkInfo returns null when there is no active network,
                            // and the null check treats that as offline. A network that is still
                            // connecting counts as connected.
                            NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

                            boolean isConnected=networkInfo != null && networkInfo.isConnectedOrConnecting();

                            if(isConnected) {
                                Intent galleryIntent = new Intent(MainActivity.this, GalleryActivity.class);
                                startActivity(galleryIntent);
                            }
                            else{
                                // When offline, only a toast is shown. The drawer is still closed
                                // below in both cases.
                                Toast.makeText(MainActivity.this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                            }
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        case R.id.menu_contact:
                            //Contact Us item was clicked.
                            Intent contactIntent=new Intent(MainActivity.this, ContactUsActivity.class);
                            startActivity(contactIntent);
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                        // Item ids not listed above only close the drawer.
                        default:
                            //other item clicked
                            drawerLayout.closeDrawer(GravityCompat.START);
                            break;
                    }
                    break;
                }

                // Checked, unchecked and group expand/collapse events only write an info log, and
                // none of them changes navigation.
                case CHECKED:
                    // User has checked a navigation item.
                    Log.i(TAG, "Item checked");
                    break;

                case UNCHECKED:
                    // User has unchecked a navigation item.
                    Log.i(TAG, "Item unchecked");
                    break;

                case GROUP_EXPANDED:
                    // User has expanded a SublimeGroup.
                    Log.i(TAG, "Group expanded");
                    break;

                case GROUP_COLLAPSED:
                    // User has collapsed a SublimeGroup.
                    Log.i(TAG, "Group collapsed");
                    break;

            }
            // The listener returns true for every event, including events that match no case.
            return true;
        });

        //SLIDER THREE

        SliderView storeSliderView=findViewById(R.id.storeSlider);

        // Store slider: category tiles that each have an image and a label, with their own cycle
        // direction setting.
        storeAdapter=new StoreSliderAdapter(this);

        storeSliderView.setSliderAdapter(storeAdapter);

        storeSliderView.setIndicatorAnimation(IndicatorAnimationType.NONE);
        storeSliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        storeSliderView.setAutoCycleDirection(0);
        storeSliderView.setIndicatorSelectedColor(Color.WHITE);
        storeSliderView.setIndicatorUnselectedColor(Color.GRAY);
        storeSliderView.startAutoCycle();

        ArrayList<CategoryItem> storeItems=new ArrayList<>();

        // Seventeen categories are added; each label string is passed exactly as written and is
        // what the adapter gets for that tile.
        storeItems.add(new CategoryItem(R.drawable.cat,"Supari"));
        storeItems.add(new CategoryItem(R.drawable.cat7,"Cahsew Nuts"));
        storeItems.add(new CategoryItem(R.drawable.cat15,"Pepper (Miri)"));
        storeItems.add(new CategoryItem(R.drawable.cat8,"Coconut"));
        storeItems.add(new CategoryItem(R.drawable.cat14,"Agri Farm Equipments"));
        storeItems.add(new CategoryItem(R.drawable.cat16,"Cattle Feed)"));
        storeItems.add(new CategoryItem(R.drawable.cat17,"Fertilizers & Pesticides"));
        storeItems.add(new CategoryItem(R.drawable.cat18,"Groceris and staples"));
        storeItems.add(new CategoryItem(R.drawable.cat1,"Fruits and Vegetable"));
        storeItems.add(new CategoryItem(R.drawable.cat9,"Ladu"));
        storeItems.add(new CategoryItem(R.drawable.cat11,"Pickle"));
        storeItems.add(new CategoryItem(R.drawable.cat5,"Plastic Containerrs"));
        storeItems.add(new CategoryItem(R.drawable.cat12,"Home and Personal Care"));
        storeItems.add(new CategoryItem(R.drawable.cat2,"Dairy Products"));
        storeItems.add(new CategoryItem(R.drawable.cat3,"Daily Essentials"));
        storeItems.add(new CategoryItem(R.drawable.cat4,"Apparel"));
        storeItems.add(new CategoryItem(R.drawable.cat6,"Toys and Games"));

        // As with the other sliders, the items are set after the adapter is attached, and then
        // refresh is called.
        storeAdapter.items = storeItems;
        storeAdapter.refresh();

    }
}
