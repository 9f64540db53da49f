package com.garnodor.photolab.editor;

/**
 * Banner ids for the two ad networks. These are placeholders, not real ids.
 */
public class AdIds {
    public static String facebookBannerId = "ca-app-pub-0000000000000000~0000000001";
    public static String admobBannerId = "ca-app-pub-0000000000000000~0000000002";
}
