/*
 * Runs registration, login and profile end to end through the real screens. Each test clicks
 * buttons and waits with await for the toast or state that marks the server's answer. It then
 * checks both the screen and what ApiServer.users or the LoginDetails preferences hold. Users are
 * seeded straight into ApiServer.users, keyed by their mobile number.
 */
package com.lanveno.goabagaytdar.account;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.view.View;
import android.widget.TextView;

import com.lanveno.goabagaytdar.Activity.LoginActivity;
import com.lanveno.goabagaytdar.Activity.MainActivity;
import com.lanveno.goabagaytdar.Activity.PricingActivity;
import com.lanveno.goabagaytdar.Activity.ProfileActivity;
import com.lanveno.goabagaytdar.Activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;
import session.AppSession;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    // a user on the server, as register stores one
    static void user(String id) {
        // The key and mobile_no are both "98220001" followed by the id, so user("11") creates the
        // account for that mobile with password secret; the HashMap copy stays mutable, which
        // Map.of alone is not.
        ApiServer.users.put("98220001" + id, new HashMap<>(Map.of("id", id, "password", "secret", "member_no", "M-" + id,
                "first_name", "Ramesh", "middle_name", "Vinayak", "last_name", "Naik", "mobile_no", "98220001" + id,
                "address", "Mapusa", "taluka", "Bardez")));
    }

    /**
     * registerIcon leads to registration only while no user_id is stored; the profile test stores
     * one and gets ProfileActivity instead.
     */
    RegisterActivity register() {
        MainActivity home = home();
        home.registerIcon.performClick();
        return next(home, RegisterActivity.class);
    }

    /**
     * Returns the same screen so a test can try again on it.
     */
    static LoginActivity login(LoginActivity login, String mobile, String password) {
        login.userNameEdit.setText(mobile);
        login.passwordEdit.setText(password);
        login.loginButton.performClick();
        return login;
    }

    /**
     * 0, the getInt default, means no one is logged in.
     */
    int storedUser() {
        return context.getSharedPreferences("LoginDetails", 0).getInt("user_id", 0);
    }

    @Test
    public void registerCreatesTheUserOnceAndRefusesItsMobileAgain() throws Exception {
        // The same form is sent twice: the first send creates the account, and the second is
        // refused because the mobile number is already taken.
        for (String answer : new String[]{"Register Successfully!!!", "Mobile number is already registered."}) {
            RegisterActivity register = register();
            // Member position 2 shows the member number field and is stored as Member; the taluka
            // chosen here is the one the later assertion expects.
            register.memberSpinner.setSelection(2);
            register.talukaSpinner.setSelection(1);
            TextView[] fields = {register.memberNumberEdt, register.emailEdt, register.passwordEdt, register.firstNameEdt,
                    register.middleNameEdt, register.lastNameEdt, register.mobileNumberEdt, register.addressEdt};
            String[] values = {"M-17", "asha@farm.in", "pass word", "Asha", "D", "Gaonkar", "9822000001", "Ponda, Goa"};
            for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
            register.registerButton.performClick();
            await(() -> answer.equals(getTextOfLatestToast()));
            // Success closes the register screen, while the refusal leaves it open.
            assertEquals(answer.startsWith("Register"), register.isFinishing());
        }
        Map<String, String> user = ApiServer.users.get("9822000001");
        // The password with its space and the address with its comma are stored exactly as typed.
        assertEquals("Member M-17 pass word Ponda, Goa Bardez", String.join(" ", user.get("user_type"), user.get("member_no"),
                user.get("password"), user.get("address"), user.get("taluka")));
        assertNotInUrls("password");
    }

    @Test
    public void registerNamesEachMissingOrWrongField() {
        RegisterActivity register = register();
        register.registerButton.performClick();
        // With nothing filled in, the first complaint is about membership, so validation stops at
        // the first failing field.
        assertEquals("Please enter Membership.", getTextOfLatestToast());
        register.memberSpinner.setSelection(2);
        // The spinner reports its selection through the main looper, so the looper is idled before
        // the field's visibility is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, register.memberNumberEdt.getVisibility());
        register.memberSpinner.setSelection(3);
        shadowOf(getMainLooper()).idle();
        // Position 3 hides the member number field, so the steps below never fill it.
        assertEquals(View.GONE, register.memberNumberEdt.getVisibility());

        // Each step fixes one field and expects the next complaint, in this order: email format,
        // password, first name, last name, a 10 digit mobile (9 digits are refused), address,
        // taluka. Middle name is never required.
        Object[][] steps = {{register.emailEdt, "asha@farm", "Please enter right E-mail Address.."},
                {register.emailEdt, "asha@farm.in", "Please enter Password."}, {register.passwordEdt, "secret", "Please enter First Name."},
                {register.firstNameEdt, "Asha", "Please enter Last Name."}, {register.lastNameEdt, "Gaonkar", "Please enter 10 digit Mobile Number."},
                {register.mobileNumberEdt, "982200000", "Please enter 10 digit Mobile Number."},
                {register.mobileNumberEdt, "9822000002", "Please enter Address."}, {register.addressEdt, "Ponda", "Please Select your Taluka."}};
        for (Object[] step : steps) {
            ((TextView) step[0]).setText((String) step[1]);
            register.registerButton.performClick();
            assertEquals(step[2], getTextOfLatestToast());
        }
    }

    @Test
    public void loginFromTheHeaderStoresTheUserAndGoesHome() throws Exception {
        user("11");
        MainActivity home = home();
        home.loginIcon.performClick();
        LoginActivity login = login(next(home, LoginActivity.class), "9822000111", "secret");
        await(login::isFinishing);
        // The seeded user's id, 11, ends up in LoginDetails.
        assertEquals(11, storedUser());
        assertNotInUrls("password");
        // After a login started from the header, the next screen is home.
        next(login, MainActivity.class);
    }

    @Test
    public void loginRefusesAShortMobileAndAWrongPasswordAndWithoutIsBackOpensPricingWhoseBackGoesHome() throws Exception {
        user("12");
        LoginActivity login = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "982200011", "secret");
        // No await is needed: the 9 digit mobile is refused at once, before any request.
        assertEquals("Please enter 10 digit Mobile Number.", getTextOfLatestToast());
        login(login, "9822000112", "wrong");
        await(() -> "Invalid mobile number or password.".equals(getTextOfLatestToast()));
        // A wrong password leaves no user stored.
        assertEquals(0, storedUser());
        login(login, "9822000112", "secret");
        await(login::isFinishing);
        // Started without going through home, a successful login opens pricing, and pricing's back
        // icon leads home.
        PricingActivity pricing = next(login, PricingActivity.class);
        pricing.backIcon.performClick();
        next(pricing, MainActivity.class);
    }

    @Test
    public void profileWithoutANonceFetchesOneAndShowsTheStoredUser() throws Exception {
        // Cleared so that the profile screen must request a nonce before it fetches the user.
        AppSession.nonce = null;
        user("13");
        context.getSharedPreferences("LoginDetails", 0).edit().putInt("user_id", 13).commit();
        MainActivity home = home();
        home.registerIcon.performClick();
        ProfileActivity profile = next(home, ProfileActivity.class);
        // A non-empty taluka field marks the server's reply as shown.
        await(() -> profile.talukaText.length() > 0);
        assertEquals("M-13 Ramesh Vinayak Naik 9822000113 Mapusa Bardez", String.join(" ", profile.memberNoText.getText(),
                profile.firstNameText.getText(), profile.middleNameText.getText(), profile.lastNameText.getText(),
                profile.mobileNoText.getText(), profile.addressText.getText(), profile.talukaText.getText()));
        assertNotInUrls("nonce=null");
    }
}
