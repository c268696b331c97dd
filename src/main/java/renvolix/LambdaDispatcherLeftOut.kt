// LambdaDispatcher's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's LambdaDispatcher.kt (issue 39), with the lines that enclose them; the fields and constructors that
// they read are LambdaDispatcher's, which keeps its other roles. Left out of the build.
package renvolix

class LambdaDispatcherLeftOut(val target: Any?, val type: Int) : ParamFunction {
	override fun invoke(p: Any?): Any? {
		when (type) {
			18 -> {
				target as StoryBaseFragment
				p as Boolean
				target.launchTask(UpdateStateTask(target, p, null, 0))
				return Unit
			}
		}
	}
}
