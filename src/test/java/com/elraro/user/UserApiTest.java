/*
 * Checks that the address and bonus-point APIs send their commands to the component registered as
 * com.elraro.user.UserService and decode its replies. A recording Component stands in for that
 * service on the SkyApplication bus. It notes each caller:command with the deserialized body and
 * always answers with the shared reply field. The caller is a second Component that is never
 * registered; its name only appears as the from part of each record.
 */
package com.elraro.user;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elraro.user.api.address.SkyAddressApi;
import com.elraro.user.api.address.SkyAddressData;
import com.elraro.user.api.address.SkyAddressList;
import com.elraro.user.api.bonuspoint.BonusPointItem;
import com.elraro.user.api.bonuspoint.BonusPointParams;
import com.elraro.user.api.bonuspoint.SkyBonusPointApi;
import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.util.SkyObjectByteSerialzie;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {
    final List<String> cmds = new ArrayList<>();
    final List<Object> bodies = new ArrayList<>();
    /**
     * The same bytes are returned for every command; null until a test sets it.
     */
    byte[] reply;

    class Component implements SkyApplication.SkyCmdConnectorListener {
        final String name;
        Component(String name) { this.name = name; }
        public void onCmdConnectorInit() {}
        public String getCmdClassName() { return name; }
        public byte[] onHandler(String from, String cmd, byte[] body) {
            cmds.add(from + ":" + cmd);
            // A null body is recorded as null, which is what getAddressList sends.
            bodies.add(body == null ? null : SkyObjectByteSerialzie.toObject(body, Object.class));
            return reply;
        }
        public void onResult(String from, String cmd, byte[] body) {}
    }

    final Component service = new Component("com.elraro.user.UserService");
    final Component app = new Component("app");

    /**
     * Registered before each test and unregistered after it.
     */
    @Before public void register() { SkyApplication.getApplication().register(service); }
    @After public void unregister() { SkyApplication.getApplication().unregister(service); }

    @Test
    public void addressCallsReachTheUserService() {
        SkyAddressApi api = new SkyAddressApi(app);
        SkyAddressData data = new SkyAddressData();
        data.id = 7;
        data.address = "1 Park Road";
        SkyAddressList list = new SkyAddressList();
        list.add(data);
        reply = SkyObjectByteSerialzie.toBytes(list);
        api.add(data);
        api.update(data);
        api.delete(1);
        api.setDefault(7);
        SkyAddressList got = api.getAddressList();
        assertEquals(asList("app:ADD_ADDRESS", "app:UPDATE_ADDRESS", "app:DELETE_ADDRESS",
                "app:SET_DEFAULT_ADDRESS", "app:GET_ADDRESSES"), cmds);
        assertEquals("1 Park Road", ((SkyAddressData) bodies.get(1)).address);
        // delete and setDefault send the id as a Long, and the list request sends no body.
        assertEquals(asList(1L, 7L, null), bodies.subList(2, 5));
        // The reply list set above comes back decoded, so its only entry has id 7.
        assertEquals(7, got.get(0).id);
    }

    @Test
    public void bonusPointCallsReachTheUserService() {
        BonusPointParams params = new BonusPointParams();
        params.points = 5;
        SkyBonusPointApi api = new SkyBonusPointApi(app);
        api.add(params);
        api.query(true);
        assertEquals(asList("app:BONUS_POINT_ADD", "app:BONUS_POINT_GET"), cmds);
        assertEquals(5, ((BonusPointParams) bodies.get(0)).points);
        assertEquals(true, bodies.get(1));
    }

    @Test
    public void refusedCallsSendNothing() {
        SkyAddressApi api = new SkyAddressApi(app);
        // A null record or an id of 0 is refused before anything is sent, so the service records
        // nothing.
        api.add(null);
        api.update(null);
        api.delete(0);
        api.setDefault(0);
        new SkyBonusPointApi(app).add(null);
        assertTrue(cmds.isEmpty());
    }

    @Test
    public void emptyOrMissingReplyGivesNoList() {
        // Both an empty reply and no service at all give null rather than an empty list.
        reply = new byte[0];
        assertNull(new SkyAddressApi(app).getAddressList());
        SkyApplication.getApplication().unregister(service);
        assertNull(new SkyAddressApi(app).getAddressList());
    }

    @Test
    public void bonusPointItemMainPrintsTheRoundTrip() {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // main prints to System.out, so its output is captured and the original stream is restored
        // in finally even if main throws.
        System.setOut(new PrintStream(bytes));
        try {
            BonusPointItem.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] lines = bytes.toString().split("\\R");
        // The first line only needs a positive length, since the exact serialized size is not
        // pinned.
        assertTrue(lines[0].matches("len = [1-9]\\d*"));
        assertEquals("2", lines[1]);
        assertEquals("BonusPointItem [clientId=0, clientName=web, clientTag=null, coins=23, points=0]", lines[2]);
    }
}
