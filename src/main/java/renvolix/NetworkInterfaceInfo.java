package renvolix;

/**
 * One physical network interface as NetworkUtils.getPhysicalInterfaces finds it: its lower-case
 * name, its hardware (MAC) address and whether it is up.
 */
public final class NetworkInterfaceInfo {
    public String name;
    public byte[] hardwareAddress;
    public boolean up;
}
