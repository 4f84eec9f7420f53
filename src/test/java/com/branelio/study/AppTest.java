package com.branelio.study;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A test of the app on Robolectric with the backend stand-in; its requests end inside the test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Runs before each test, so every test starts from a fresh app; settle afterwards lets its
     * requests finish.
     */
    @Before
    public void bootApp() {
        Device.boot();
    }

    @After
    public void settle() {
        Device.settle();
    }
}
