/*
 * A file filter whose test is chosen by an integer kind that is fixed at construction.
 */
package renvolix;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuCoreFileFilter implements FileFilter {
    public final int kind;

    public CpuCoreFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File file) {
        // Kind 0 accepts only names that are exactly "cpu" plus one digit, so cpu3 passes and
        // cpu12 and cpufreq do not. Any other kind accepts every file.
        switch(this.kind) {
            case 0:
                return Pattern.matches("cpu[0-9]", file.getName());
            default:
                return true;
        }
    }
}
