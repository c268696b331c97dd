package defPackage;

import androidx.core.content.FileProvider;

public class AppFileProvider extends FileProvider {

}
