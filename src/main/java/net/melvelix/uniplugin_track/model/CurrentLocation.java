package net.melvelix.uniplugin_track.model;

public class CurrentLocation {
    public static long locTime = 0;
    public static double latitude = 0;
    public static double longitude = 0;
}
