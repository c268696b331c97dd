package renvolix;

/**
 * A device condition an upload schedule may wait for (SchedulerConfig's ConfigValue flags).
 */
public enum DeviceFlag {
    DEVICE_IDLE
}
