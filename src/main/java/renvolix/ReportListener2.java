package renvolix;

import java.util.List;

public interface ReportListener2 {

    void onReport(List<ReportItem> items);

    void onComplete();
}
