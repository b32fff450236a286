// Stand-in for RootBeer's com.scottyab.rootbeer.RootBeer under its R8-shortened name e.f.a.b_2: its checks look at
// this host (b = isAnyPackageFromListInstalled, a = checkForBinary, field b = loggingEnabled).
package e.f.a;

import android.content.Context;
import android.content.pm.PackageManager;
import java.io.File;
import java.util.List;

public class b_2 {
    public final Context context;
    public boolean b = true;

    public b_2(Context context) {
        this.context = context;
    }

    public boolean b(List<String> packages) {
        boolean result = false;
        PackageManager pm = context.getPackageManager();
        for (String packageName : packages) {
            try {
                pm.getPackageInfo(packageName, 0);
                e.f.a.c.a.a(packageName + " ROOT management app detected!");
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return result;
    }

    public boolean a(String filename) {
        boolean result = false;
        for (String path : a.a()) {
            String completePath = path + filename;
            if (new File(path, filename).exists()) {
                e.f.a.c.a.c(completePath + " binary detected!");
                result = true;
            }
        }
        return result;
    }
}
