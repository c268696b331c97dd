/*
 * Deferred accessor that reads one value from an AndroidStaticDeviceInfoDataSource when invoked.
 * The index fixes which static accessor runs.
 */
package renvolix;

import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource;

public final class DeviceInfoProvider implements ZeroArgFunction {
    public final AndroidStaticDeviceInfoDataSource dataSource;
    public final int index;

   public DeviceInfoProvider(AndroidStaticDeviceInfoDataSource dataSource, int i) {
      this.index=i;
      this.dataSource = dataSource;
   }

    @Override
    public Object invoke() {
       // Indexes 0 to 3 map to a, e, c and b. Any other index, whether negative or larger, falls
       // through to d.
       if(index==0){
          return AndroidStaticDeviceInfoDataSource.a(dataSource);
       }else if(index==1){
          return AndroidStaticDeviceInfoDataSource.e(dataSource);
       }else if(index==2){
          return AndroidStaticDeviceInfoDataSource.c(dataSource);
       }else if(index==3){
          return AndroidStaticDeviceInfoDataSource.b(dataSource);
       }
       return AndroidStaticDeviceInfoDataSource.d(dataSource);
    }
}
