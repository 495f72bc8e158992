package com.ixrevex.hx.common;

public class Constants {
    /** The backend; here the stand-in in stubs/backend on this machine. */
    public static final String BASE_URL = "http://localhost:8090/";
    /** Prefix of the image names that the backend hands out. */
    public static final String IMAGE_URL = BASE_URL + "images/";
}
