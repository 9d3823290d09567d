/*
 * Holds three reflected Method handles in final fields that only the constructor sets. Nothing
 * here looks them up or invokes them.
 */
package tls;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method setProtocolsMethod;
    public final Method getProtocolMethod;
    public final Method isSupportedMethod;

    public ReflectedMethods(Method setProtocolsMethod, Method getProtocolMethod, Method isSupportedMethod) {
        this.setProtocolsMethod = setProtocolsMethod;
        this.getProtocolMethod = getProtocolMethod;
        this.isSupportedMethod = isSupportedMethod;
    }
}
