// TimelineTrackUtil's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TimelineTrackUtil.java, with the lines that enclose them; the fields and constructors that
// they read are TimelineTrackUtil's, which keeps its other roles. Left out of the build.
package renvolix;

import com.google.android.gms.internal.measurement.zzna;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zzpd;
import com.google.android.gms.internal.measurement.zzpv;
import com.google.firebase.components.ComponentRegistrar;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

  public static final int[] allowedTypes = {8, 13, 11, 2, 0, 1, 7};
  @Override
  public DataLoader newStreamFetcher(LoaderFactoryRegistry registry) {
    switch (kind) {
      default:
        return new UrlStreamLoader(registry.build(GlideUrlKey.class, InputStream.class));
    }
  }

  public List wrapComponents(ComponentRegistrar registrar) {
    // Components with a name are rebuilt with their factory wrapped in a delegate. Unnamed ones
    // pass through unchanged, and the order is kept.
    switch (kind) {
      default:
        ArrayList list = new ArrayList();
        for (Component component : registrar.getComponents()) {
          String name = component.name;
          if (name != null) {
            SwitchDelegate delegate = new SwitchDelegate(name, component, 6);
            component =
                new Component(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    delegate,
                    component.publishedEvents);
          }
          list.add(component);
        }
        return list;
    }
  }

  @Override
  public Object get2() {
    // Kinds 5 through 10 each read a different supplier, and kinds 5 and 7 are cast to int. Every
    // other kind falls back to the default supplier.
    switch (kind) {
      case 5:
        return (int) zzna.zzae();
      case 6:
        return zzna.zzal();
      case 7:
        return (int) zzna.zzk();
      case 8:
        return zzna.zzax();
      case 9:
        return zzpv.zza();
      case 10:
        return zzpd.zzb();
      default:
        return zzns.zzd();
    }
  }
}
