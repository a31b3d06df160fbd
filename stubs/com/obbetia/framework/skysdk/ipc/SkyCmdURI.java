/*
 * Stand-in for the platform SDK's command URI: elraro://<package>/<component class>?cmd=<name>.
 */
package com.obbetia.framework.skysdk.ipc;

import java.net.URI;
import java.net.URISyntaxException;

public class SkyCmdURI {

    /** Thrown when the package, the component or the cmd is missing. */
    public static class SkyCmdPathErrorException extends Exception {
        public SkyCmdPathErrorException(String message) {
            super(message);
        }
    }

    private final String packageName;
    private final String componentName;
    private final String cmd;

    public SkyCmdURI(String uri) throws URISyntaxException, SkyCmdPathErrorException {
        URI parsed = new URI(uri);
        packageName = parsed.getHost();
        String path = parsed.getPath();
        componentName = path == null || path.length() <= 1 ? null : path.substring(1);
        String found = null;
        String query = parsed.getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("cmd=")) {
                    found = pair.substring(4);
                }
            }
        }
        cmd = found;
        if (isEmpty(packageName) || isEmpty(componentName) || isEmpty(cmd)) {
            throw new SkyCmdPathErrorException("package, component and cmd are needed: " + uri);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public String getPackageName() {
        return packageName;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getCmd() {
        return cmd;
    }

    @Override
    public String toString() {
        return "elraro://" + packageName + "/" + componentName + "?cmd=" + cmd;
    }
}
