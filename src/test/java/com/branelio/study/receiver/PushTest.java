package com.branelio.study.receiver;

import static org.junit.Assert.assertEquals;

import com.branelio.study.AppTest;
import com.branelio.study.Device;
import com.branelio.study.common.MyApplication;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTest {

    @Test
    public void theClientIdIsKept() {
        PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        Device.settle();
        System.out.println("APPCLASS " + RuntimeEnvironment.getApplication().getClass() + " cid " + MyApplication.getCid());
        assertEquals(PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication()), MyApplication.getCid());
    }
}
