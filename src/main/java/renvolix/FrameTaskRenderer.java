package renvolix;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 在GL线程上渲染任务列表中的过滤器，并释放等待释放的过滤器
 */
public class FrameTaskRenderer implements GLSurfaceView.Renderer {

	/** 脏标识，表示是否需要重新渲染/ */
	private boolean dirty = false;

	/** 等待释放的OpenGL过滤器队列/ */
	private List<BaseGlFilter> pendingQueue;
	/** 过滤器任务列表/ */
	private List<BaseGlFilter> tasks = new ArrayList<BaseGlFilter>();

	private int viewWidth;
	private int viewHeight;

	/** 检查是否需要渲染/ */
	private synchronized boolean isDirty() {
		return this.dirty;
	}

	/** 清除渲染请求标志/ */
	public synchronized void clearDirty() {
		this.dirty = false;
	}

	public FrameTaskRenderer() {
		this.pendingQueue = new ArrayList<BaseGlFilter>();
	}

	/** 将过滤器添加到待释放队列中/ */
	public void enqueue(BaseGlFilter filter) {
		synchronized (this.pendingQueue) {
			this.pendingQueue.add(filter);
		}
	}

	/** 标记任务列表脏，如果有任务的话 */
	public synchronized void markDirty() {
		if (this.tasks.size() != 0) {
			this.dirty = true;
		}
	}

	/** 添加过滤器任务到列表/ */
	public synchronized void addTask(BaseGlFilter filter) {
		this.tasks.add(filter);
	}

	/** 从渲染任务列表中删除指定过滤器/ */
	public synchronized void removeTask(BaseGlFilter filter) {
		this.tasks.remove(filter);
	}

	/** 绘制帧/ */
	@Override
	public void onDrawFrame(GL10 gl) {
		if (this.isDirty()) {
			for (int i = 0; i < this.tasks.size(); i++) {
				BaseGlFilter filter;
				synchronized (this) {
					filter = this.tasks.get(i);
				}
				filter.render();
			}
		}
		synchronized (this.pendingQueue) {
			for (BaseGlFilter filter : this.pendingQueue) {
				filter.release();
			}
			this.pendingQueue.clear();
		}
	}

	/** 处理Surface尺寸变化/ */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.viewWidth = width;
		this.viewHeight = height;
	}

	/** 初始化OpenGL上下文/ */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
	}

}
