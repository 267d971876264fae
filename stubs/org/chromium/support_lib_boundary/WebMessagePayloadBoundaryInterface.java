package org.chromium.support_lib_boundary;

/** Stand-in for the newer WebView boundary's message payload (absent in webkit 1.4.0): 0 a string, 1 an array buffer. */
public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
