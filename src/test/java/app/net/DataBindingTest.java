/*
 * Checks under Robolectric that data binding maps layouts to their generated binding classes. When
 * the app's login layout is set as an activity's content, the result is a FormBinding whose field
 * holds the very view the activity finds by id. A library module's layout, inflated without a
 * parent, yields that module's own binding class, which shows the app mapper reaches dependency
 * mappers.
 */
package app.net;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorbeto.sweetdogim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    @Test
    public void theMappersHandBackTheLayoutsOwnBindingsWithTheirViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewDataBinding form = DataBindingUtil.setContentView(activity, R.layout.tio_login_activity);
        assertTrue(form instanceof FormBinding);
        assertSame(activity.findViewById(R.id.edit_text_layout1), ((FormBinding) form).editTextLayout1);
        // a library module's layout, through the app mapper's dependencies
        ViewDataBinding qrcode = DataBindingUtil.inflate(LayoutInflater.from(activity),
                com.nortanex.qrcode.R.layout.activity_qrcode_my, null, false);
        assertTrue(qrcode instanceof ActivityQrcodeMyBinding);
    }
}
