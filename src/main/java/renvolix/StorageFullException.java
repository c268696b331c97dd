package renvolix;

import java.io.IOException;

/**
 * A download or export that failed because the device's storage is full; the screens that catch it
 * tell the user so (sd_card_no_memory).
 */
public final class StorageFullException extends IOException {
}
