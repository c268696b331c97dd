package renvolix;

import android.os.Bundle;

public interface Marker2 {
    void fillReportBundle(Bundle bundle);
}
