package webkit;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

import java.lang.reflect.InvocationHandler;

/** Stand-in for the newer WebView boundary's web message, which carries a payload (absent in webkit 1.4.0). */
public interface PayloadMessage extends WebMessageBoundaryInterface {
    InvocationHandler getMessagePayload();
}
