/*
 * Runs a small in-memory user service on the SkyApplication bus and a caller component that uses
 * SkyAddressApi and SkyBonusPointApi against it, printing what the service receives instead of
 * asserting. The service deserializes each command body and keeps addresses in a TreeMap keyed by
 * id, along with the default id and a running point total. It replies only to the two read
 * commands. The caller's onResult prints any non-null reply it receives.
 */
package com.elraro.user;

import com.elraro.user.api.address.SkyAddressApi;
import com.elraro.user.api.address.SkyAddressData;
import com.elraro.user.api.address.SkyAddressList;
import com.elraro.user.api.bonuspoint.BonusPointParams;
import com.elraro.user.api.bonuspoint.SkyBonusPointApi;
import com.obbetia.framework.skysdk.ipc.SkyApplication;
import com.obbetia.framework.skysdk.ipc.SkyApplication.SkyCmdConnectorListener;
import com.obbetia.framework.skysdk.util.SkyObjectByteSerialzie;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Plays the user service on the bus; a caller app uses both APIs. */
@RunWith(RobolectricTestRunner.class)
public class UserServiceExample {
    /**
     * Base class with no-op callbacks; each instance supplies its own bus name.
     */
    static abstract class Component implements SkyCmdConnectorListener {
        public void onCmdConnectorInit() {}
        public byte[] onHandler(String from, String cmd, byte[] body) { return null; }
        public void onResult(String from, String cmd, byte[] body) {}
    }

    @Test
    public void run() {
        // Routes Android log output to the console alongside the prints.
        ShadowLog.stream = System.out;
        // TreeMap keeps the returned list in ascending id order, and adding or updating an
        // existing id replaces that entry.
        Map<Long, SkyAddressData> addresses = new TreeMap<>();
        // One-element arrays let the anonymous handler change these values, which a captured local
        // variable could not.
        int[] points = {0};
        long[] defaultId = {0};
        SkyApplication.getApplication().register(new Component() {
            public String getCmdClassName() { return "com.elraro.user.UserService"; }
            public byte[] onHandler(String from, String cmd, byte[] body) {
                System.out.println("service <- " + from + ": " + cmd);
                switch (cmd) {
                    case "ADD_ADDRESS": case "UPDATE_ADDRESS":
                        SkyAddressData d = SkyObjectByteSerialzie.toObject(body, SkyAddressData.class);
                        addresses.put(d.id, d); break;
                    case "DELETE_ADDRESS": addresses.remove(SkyObjectByteSerialzie.toObject(body, Long.class)); break;
                    case "SET_DEFAULT_ADDRESS": defaultId[0] = SkyObjectByteSerialzie.toObject(body, Long.class); break;
                    case "GET_ADDRESSES":
                        SkyAddressList list = new SkyAddressList();
                        list.addAll(addresses.values());
                        return SkyObjectByteSerialzie.toBytes(list);
                    case "BONUS_POINT_ADD":
                        points[0] += SkyObjectByteSerialzie.toObject(body, BonusPointParams.class).points; break;
                    case "BONUS_POINT_GET": return SkyObjectByteSerialzie.toBytes(points[0]);
                }
                return null;
            }
        });
        Component app = new Component() {
            public String getCmdClassName() { return "com.example.ShopApp"; }
            public void onResult(String from, String cmd, byte[] body) {
                if (body != null) System.out.println("app <- " + cmd + ": " + SkyObjectByteSerialzie.toObject(body, Object.class));
            }
        };
        SkyAddressApi addressApi = new SkyAddressApi(app);
        for (long id = 1; id <= 2; id++) {
            SkyAddressData d = new SkyAddressData();
            d.id = id;
            d.name = "Li Lei";
            d.phone = "1380000000" + id;
            d.address = id + " Park Road";
            addressApi.add(d);
        }
        // After these calls only address 2 remains and the default is 2; delete(0) is refused by
        // the API, so the service never sees it.
        addressApi.setDefault(2);
        addressApi.delete(1);
        addressApi.delete(0);
        System.out.println("addresses = " + addressApi.getAddressList() + ", default = " + defaultId[0]);

        SkyBonusPointApi bonusApi = new SkyBonusPointApi(app);
        BonusPointParams p = new BonusPointParams();
        p.itemTag = "login";
        p.points = 5;
        bonusApi.add(p);
        // The null parameters are refused by the API and never reach the service, which leaves the
        // total at 5 for the query.
        bonusApi.add(null);
        bonusApi.query(true);
    }
}
