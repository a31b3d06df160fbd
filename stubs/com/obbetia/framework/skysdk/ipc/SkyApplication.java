/*
 * Stand-in for the platform SDK's command bus (com.obbetia.framework.skysdk), which no registry
 * serves. Components register under their getCmdClassName(); a command goes to the component that
 * its URI's path names, in this process.
 */
package com.obbetia.framework.skysdk.ipc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SkyApplication {

    /** A component on the bus. */
    public interface SkyCmdConnectorListener {
        void onCmdConnectorInit();

        String getCmdClassName();

        byte[] onHandler(String fromComponent, String cmd, byte[] body);

        void onResult(String fromComponent, String cmd, byte[] body);
    }

    private static final SkyApplication application = new SkyApplication();

    private final Map<String, SkyCmdConnectorListener> components = new ConcurrentHashMap<String, SkyCmdConnectorListener>();

    public static SkyApplication getApplication() {
        return application;
    }

    public void register(SkyCmdConnectorListener component) {
        components.put(component.getCmdClassName(), component);
    }

    public void unregister(SkyCmdConnectorListener component) {
        components.remove(component.getCmdClassName(), component);
    }

    /** Hands the command to the component the URI names and returns its reply; null when none is registered. */
    public byte[] execCommand(SkyCmdConnectorListener from, SkyCmdURI uri, byte[] body) {
        SkyCmdConnectorListener target = components.get(uri.getComponentName());
        if (target == null) {
            return null;
        }
        return target.onHandler(nameOf(from), uri.getCmd(), body);
    }

    /** Delivers like execCommand; the target's reply goes to the sender's onResult. */
    public void sendCommand(SkyCmdConnectorListener from, SkyCmdURI uri, byte[] body) {
        SkyCmdConnectorListener target = components.get(uri.getComponentName());
        if (target == null) {
            return;
        }
        byte[] reply = target.onHandler(nameOf(from), uri.getCmd(), body);
        if (from != null) {
            from.onResult(target.getCmdClassName(), uri.getCmd(), reply);
        }
    }

    private static String nameOf(SkyCmdConnectorListener from) {
        return from == null ? null : from.getCmdClassName();
    }
}
