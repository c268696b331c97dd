package renvolix

import java.io.File

/**
 * What a template's unzip hands its listener (AppUtils3.prepare): the template's config file in the
 * unzipped folder, once the folder has passed its check (DispatchCallback kind 20).
 */
class ConfigWriter(private val configFile: File, private val kind: Int) : ParamFunction<Any?, Any?> {
    override fun invoke(dir: Any?): Any? = configFile
}
