/*
 * Runs under Robolectric so that a real EditText fires the NumberLimitTextWatcher attached to it.
 * The test checks that 100, the upper bound, is kept as typed, while 150 is cut to its first two
 * digits.
 */
package cn.com.elromex.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A percentage field keeps values up to 100. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NumberLimitTextWatcherTest {

    @Test
    public void valuesOverAHundredAreCutToTheirFirstTwoDigits() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new NumberLimitTextWatcher(editText));
        editText.setText("100");
        assertEquals("100", editText.getText().toString());
        editText.setText("150");
        assertEquals("15", editText.getText().toString());
        // After cutting, the cursor sits at the end of the shorter text, which is index 2 for
        // "15".
        assertEquals(2, editText.getSelectionStart());
    }
}
