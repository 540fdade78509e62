/*
 * Unit tests of the NullChecks helpers. equal must handle null on either side without throwing.
 * Each not-null check must return on a value, but on null it must throw a NullPointerException
 * whose top stack frame is the caller, not NullChecks.
 */
package com.fenvidor.attack.word.swipe;

import org.junit.Test;

import runtime.internal.checks.NullChecks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class NullChecksTest {

    /**
     * Gives checkParameterNotNull a real caller, so the message can name this class and method and
     * the top frame can be named.
     */
    private static void named(Object parameter) {
        NullChecks.checkParameterNotNull(parameter, "parameter");
    }

    private static void assertTrimmedToHere(NullPointerException e) {
        assertEquals(NullChecksTest.class.getName(), e.getStackTrace()[0].getClassName());
    }

    @Test
    public void equalIsNullSafe() {
        assertTrue(NullChecks.equal(null, null));
        assertFalse(NullChecks.equal(null, "a"));
        assertFalse(NullChecks.equal("a", null));
        // A separate String instance, so true here means equals, not identity.
        assertTrue(NullChecks.equal("a", new String("a")));
    }

    @Test
    public void theChecksPassValuesAndThrowOnNullFromTheCaller() {
        NullChecks.checkNotNull("value");
        NullChecks.requireNotNull("value", "value");
        named("value");
        try {
            NullChecks.checkNotNull(null);
            fail();
        } catch (NullPointerException e) {
            assertTrimmedToHere(e);
        }
        try {
            NullChecks.requireNotNull(null, "coins");
            fail();
        } catch (NullPointerException e) {
            assertEquals("coins must not be null", e.getMessage());
            assertTrimmedToHere(e);
        }
        try {
            named(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Parameter specified as non-null is null: method " + NullChecksTest.class.getName() + ".named, parameter parameter", e.getMessage());
            // Here the top frame is named itself, the method whose parameter was null, and not the
            // test method that called it.
            assertEquals("named", e.getStackTrace()[0].getMethodName());
        }
    }
}
