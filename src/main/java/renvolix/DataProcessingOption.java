/*
 * Enum of three data-processing-option settings, each carrying its string key in key.
 */
package renvolix;

public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");
    
    public final String key;

    DataProcessingOption(String str) {
        this.key = str;
    }
}
