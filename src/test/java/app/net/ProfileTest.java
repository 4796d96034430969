/*
 * Covers the profile screens end to end: changing the user's own nick, scanning the user's own and
 * a group's QR codes back into the screens they point to, the real-name flow with two ID photos,
 * and sharing a web page. Each test logs in through Session, builds activities with Robolectric,
 * takes started intents from the activity shadows and waits on TestServer.await for server
 * replies. The QR tests feed the bitmap one screen draws straight into the decoder screen, so
 * encoding and decoding are checked against each other. picked builds the photo picker result the
 * upload screen reads.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.dorbeto.sweetdogim.feature.browser.ShareBean;
import com.dorbeto.sweetdogim.feature.browser.TioShareBrowserActivity;
import com.dorbeto.sweetdogim.feature.curr.authentication.AuthenticationActivity;
import com.dorbeto.sweetdogim.feature.curr.authentication.AuthenticationUpImageActivity;
import com.dorbeto.sweetdogim.feature.curr.detail.CurrDetailActivity;
import com.dorbeto.sweetdogim.feature.curr.modify.ModifyActivity;
import com.dorbeto.sweetdogim.feature.group.detail.GroupDetailActivity;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nortanex.qrcode.feature.qrcode_decoder.QRCodeDecoderActivity;
import com.nortanex.qrcode.feature.qrcode_group.GroupQRCodeActivity;
import com.nortanex.qrcode.feature.qrcode_my.MyQRCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        // Starts the shared server before any test logs in, so the app is pointed at its ports
        // first.
        TestServer.get();
    }

    @Test
    public void theOwnNickIsChangedFromTheProfile() {
        Session.login("pf_eve", "Eve");
        CurrDetailActivity detail = Robolectric.buildActivity(CurrDetailActivity.class).setup().get();
        // The nick is filled from a reply, so the test waits for it before tapping; contentEquals
        // compares the view's CharSequence without converting it.
        TestServer.await(() -> "Eve".contentEquals(detail.binding.tvNick.getText()));
        detail.binding.rlNick.performClick();
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        modify.input.setText("Eva");
        // submit is called directly rather than through a view; the screen finishing is the sign
        // that the update reply was handled.
        modify.submit();
        TestServer.await(modify::isFinishing);
        CurrDetailActivity again = Robolectric.buildActivity(CurrDetailActivity.class).setup().get();
        // A new detail screen loads from the server again, so seeing the new nick there shows it
        // was stored; the saved app state is checked too.
        TestServer.await(() -> "Eva".contentEquals(again.binding.tvNick.getText()));
        assertEquals("Eva", AppState.getUserName());
    }

    @Test
    public void theOwnQrCodeScannedOpensTheOwnProfile() {
        Store.User fay = Session.login("pf_fay", "Fay");
        MyQRCodeActivity mine = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        // Reads the QR code back out of the ImageView, which requires the screen to have set a
        // BitmapDrawable during setup.
        Bitmap code = ((BitmapDrawable) mine.binding.ivQrcode.getDrawable()).getBitmap();
        QRCodeDecoderActivity scan = Robolectric.buildActivity(QRCodeDecoderActivity.class).setup().get();
        // Decoding the user's own code must start the user detail screen with the user's id passed
        // as a string extra.
        scan.getZxingView().decodeQRCode(code);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(fay.id), next.getStringExtra("userId"));
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, next).setup().get();
        // The detail screen adds its fragment only after a reply; for the user's own id the first
        // fragment is expected to be MyProfileFragment.
        TestServer.await(() -> !detail.getSupportFragmentManager().getFragments().isEmpty());
        MyProfileFragment own = (MyProfileFragment) detail.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> "Fay".contentEquals(own.binding.tvNick.getText()));
    }

    @Test
    public void aGroupsQrCodeScannedOpensTheGroup() {
        Store.User gil = Session.login("pf_gil", "Gil");
        // The group id is passed as a string extra; the decoded code must lead to the group detail
        // screen with the same id and the scanning user as friendUid.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GroupQRCodeActivity.class).putExtra("groupId", "1001");
        GroupQRCodeActivity shared = Robolectric.buildActivity(GroupQRCodeActivity.class, start).setup().get();
        Bitmap code = ((BitmapDrawable) shared.binding.ivQrcode.getDrawable()).getBitmap();
        QRCodeDecoderActivity scan = Robolectric.buildActivity(QRCodeDecoderActivity.class).setup().get();
        scan.getZxingView().decodeQRCode(code);
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("groupId"));
        assertEquals(String.valueOf(gil.id), next.getStringExtra("friendUid"));
    }

    @Test
    public void realNameGoesToAManualReviewOfTheIdPhotos() throws IOException {
        Session.login("pf_gus", "Gus");
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        auth.binding.nameInput.setText("张三");
        auth.binding.idCardInput.setText("11010119900307001X");
        // Submitting the name and ID number is expected to finish this screen and start the photo
        // upload screen.
        auth.binding.submitButton.performClick();
        TestServer.await(auth::isFinishing);
        Intent next = shadowOf(auth).getNextStartedActivity();
        AuthenticationUpImageActivity photos = Robolectric.buildActivity(AuthenticationUpImageActivity.class, next).setup().get();
        // clickFront opens the picker; the test then hands the picker's result back directly under
        // request code 1333 and waits for the upload to set frontUrl.
        photos.clickFront(photos.binding.frontImage);
        photos.onActivityResult(1333, Activity.RESULT_OK, picked("front.jpg"));
        TestServer.await(() -> photos.frontUrl != null);
        photos.clickOpposite(photos.binding.backImage);
        photos.onActivityResult(1333, Activity.RESULT_OK, picked("back.jpg"));
        TestServer.await(() -> photos.backUrl != null);
        // Submitting once both URLs are set finishes the screen after the server accepts.
        photos.clickSubmit(photos.binding.submitButton);
        TestServer.await(photos::isFinishing);
    }

    @Test
    public void aWebPageIsSharedThroughTheShareSheet() {
        ShareBean page = new ShareBean("活动", "快来看看", "https://example.com/a", null);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TioShareBrowserActivity.class)
                .putExtra("KEY_SHARE_BEAN", page).putExtra("KEY_URL", page.getUrl());
        TioShareBrowserActivity browser = Robolectric.buildActivity(TioShareBrowserActivity.class, start).setup().get();
        // The title bar's right icon opens the system share sheet; the chooser wraps the real send
        // intent, which is read back from EXTRA_INTENT.
        browser.binding.titleBar.getIvRight().performClick();
        Intent sent = shadowOf(browser).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is title, description and URL joined with newlines.
        assertEquals("活动\n快来看看\nhttps://example.com/a", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** EasyPhotos' result: one photo, a file of that name. */
    private static Intent picked(String name) throws IOException {
        // The file gets three bytes so it exists and is not empty; the Photo points at its path,
        // and the list goes under the key the picker's result uses.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(file.getPath()));
        return new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", photos);
    }
}
