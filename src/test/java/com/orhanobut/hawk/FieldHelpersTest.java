/*
 * Exercises e_2 from the same package under a plain Application. One test compares its results for
 * fixed hex inputs with fixed expected hex. The other puts text into a Material text field and
 * checks the value read back and the error shown for an out-of-range entry.
 */
package com.orhanobut.hawk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.crypto.tink.subtle.Hex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The field helpers need none of the app's own Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FieldHelpersTest {

    @Test
    public void x25519MatchesRfc7748Vectors() throws Exception {
        byte[] alicePrivate = Hex.decode("77076d0a7318a57d3c16c17251b26645df4c2f87ebc0992ab177fba51db92c2a");
        byte[] bobPublic = Hex.decode("de9edb7d7b7dc1b4d35b61c2ece435373f8343c85b78674dadfc7e146f882b4f");
        assertEquals("8520f0098930a754748b7ddcb43ef75a0dbf3a0d26381af4eba4a98eaa9b4e6a", Hex.encode(e_2.n(alicePrivate)));
        assertArrayEquals(Hex.decode("4a5d9d5ba4ce2de1728e3bf480350f25e07e21c947d19e3376f09b3c1e161742"),
                e_2.h(alicePrivate, bobPublic));
    }

    @Test
    public void decimalFieldAcceptsCommaAndRejectsOutOfRange() {
        TextInputEditText field = new TextInputEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // The test expects "1,5", written with a comma, to read back as 1.5, to pass the 0 to 10
        // check and to leave no error on the field.
        field.setText("1,5");
        assertEquals(1.5, e_2.c(field), 0.0);
        assertTrue(e_2.d(field, 0, 10));
        assertNull(field.getError());
        // 10 equals the upper bound and must fail, with the field's error naming the range as "0.0
        // - 10.0".
        field.setText("10");
        assertFalse(e_2.d(field, 0, 10));
        assertEquals("0.0 - 10.0", field.getError().toString());
    }
}
