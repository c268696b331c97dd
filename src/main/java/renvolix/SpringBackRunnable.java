package renvolix;

import android.view.animation.AnimationUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SpringBackRunnable implements Runnable {
    public final SmartRefreshLayout refreshLayout;
    public int retryCount;
    public float offset;
    public float source;
    public final int targetOffset;
    public long start;

    public SpringBackRunnable(SmartRefreshLayout smartRefreshLayout, float f, int i) {
        this.refreshLayout = smartRefreshLayout;
        this.retryCount = 0;
        this.offset = 0.0f;
        this.source = f;
        this.targetOffset = i;
        this.start = AnimationUtils.currentAnimationTimeMillis();
        smartRefreshLayout.x0.postDelayed(this, 10);
        if (f > 0.0f) {
            smartRefreshLayout.y0.setRefreshState(RefreshState.PullDownToRefresh);
        } else {
            smartRefreshLayout.y0.setRefreshState(RefreshState.PullUpToLoad);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.refreshLayout.I0 != this || this.refreshLayout.z0.g) {
            return;
        }
        // the velocity decays faster once the spinner has reached the target distance
        if (Math.abs(this.refreshLayout.c) >= Math.abs(this.targetOffset)) {
            int i = this.retryCount;
            if (this.targetOffset != 0) {
                this.retryCount = i + 1;
                this.source = (float) (Math.pow(0.44999998807907104d, this.retryCount * 2) * this.source);
            } else {
                this.retryCount = i + 1;
                this.source = (float) (Math.pow(0.8500000238418579d, this.retryCount * 2) * this.source);
            }
        } else {
            this.retryCount++;
            this.source = (float) (this.source * Math.pow(0.949999988079071d, this.retryCount * 2));
        }
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        float f = this.source * ((1.0f * ((float) (currentAnimationTimeMillis - this.start))) / 1000.0f);
        if (Math.abs(f) < 1.0f) {
            RefreshState refreshState = this.refreshLayout.A0;
            if (refreshState.isDragging && refreshState.isHeader) {
                this.refreshLayout.y0.setRefreshState(RefreshState.PullDownCanceled);
            } else if (refreshState.isDragging && refreshState.isFooter) {
                this.refreshLayout.y0.setRefreshState(RefreshState.PullUpCanceled);
            }
            this.refreshLayout.I0 = null;
            if (Math.abs(this.refreshLayout.c) >= Math.abs(this.targetOffset)) {
                SmartRefreshLayout smartRefreshLayout = this.refreshLayout;
                smartRefreshLayout.g(this.targetOffset, 0, smartRefreshLayout.A, Math.min(Math.max((int) (Math.abs(this.refreshLayout.c - this.targetOffset) / ViscousFluidInterpolator.displayDensity), 30), 100) * 10);
                return;
            }
            return;
        }
        this.start = currentAnimationTimeMillis;
        this.refreshLayout.r(this.offset += f);
        this.refreshLayout.x0.postDelayed(this, 10);
    }
}
