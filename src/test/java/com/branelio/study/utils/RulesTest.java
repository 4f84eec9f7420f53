/*
 * Checks the utility rules with fixed inputs. md5Password and md5TimeSign are compared with known
 * lowercase hex digests, VerificationTool with phone numbers and account names, and
 * ShowHttpCodeInfo with response bodies.
 */
package com.branelio.study.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request sign, the input formats and the reading of response codes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void signsPasswordsAndTimesWithLowerCaseMd5() {
        // Each expected digest is 32 lowercase hex characters. Any change to how the inputs are
        // joined, or to the hex case, breaks these.
        assertEquals("ca3850eea90e424b3cbb92ff0093a824", Md5Password.md5Password("abc", "123456", "YOUR_APP_KEY"));
        assertEquals("e0d4a8e26e28984b589edfdfa4049e8f", Md5Password.md5TimeSign("42", "201612121030", "YOUR_APP_KEY"));
    }

    @Test
    public void checksPhoneNumbersAndAccounts() {
        // Accepted: 11 digits starting with 1. Rejected: 10 digits, a leading 2, or a letter.
        assertTrue(VerificationTool.isMobileNO("13812345678"));
        assertFalse(VerificationTool.isMobileNO("1381234567"));
        assertFalse(VerificationTool.isMobileNO("23812345678"));
        assertFalse(VerificationTool.isMobileNO("1381234567a"));
        // Letters, digits, underscore, hyphen and @ pass; a space or Chinese characters fail.
        assertTrue(VerificationTool.isZhangHao("li_wei-2@x"));
        assertFalse(VerificationTool.isZhangHao("li wei"));
        assertFalse(VerificationTool.isZhangHao("李伟"));
    }

    @Test
    public void readsTheCodeAndKeepsTheLastKnownMessage() {
        // The code is read whether the JSON holds it as a number or a string. getCode then gives
        // the message of the last code that has one.
        assertEquals(4302, ShowHttpCodeInfo.getInfo("{\"code\":4302,\"data\":null}"));
        assertEquals("密码错误", ShowHttpCodeInfo.getCode());
        assertEquals(4201, ShowHttpCodeInfo.getInfo("{\"code\":\"4201\"}"));
        assertEquals("验证码错误", ShowHttpCodeInfo.getCode());
        // A body that is not JSON reads as 0.
        assertEquals(0, ShowHttpCodeInfo.getInfo("<html>\\u9519</html>"));
        // An unknown code is still returned, but getCode keeps the previous message.
        assertEquals(9999, ShowHttpCodeInfo.getInfo("{\"code\":9999}"));
        assertEquals("验证码错误", ShowHttpCodeInfo.getCode());
    }
}
