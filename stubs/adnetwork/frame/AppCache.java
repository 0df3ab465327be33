package adnetwork.frame;

import java.util.ArrayList;

/**
 * Stand-in for the ad network's app-list cache: the promo apps' links and icons, by position, and
 * the one last tapped.
 */
public class AppCache {
    public static ArrayList appLinks = new ArrayList();
    public static ArrayList appIcons = new ArrayList();
    public static int selectedPosition;
    public static String selectedLink;
}
