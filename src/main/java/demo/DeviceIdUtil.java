package demo;

/**
 * The signed-in player.
 */
public class DeviceIdUtil {

    public static String playerName;
    public static String playerId;
}
