// Adapter for com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata under its R8-shortened name e.e.e.a.f_2:
// the region's metadata with the values in the fields the callers read.
package e.e.e.a;

import com.google.i18n.phonenumbers.Phonemetadata;
import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final Phonemetadata.PhoneMetadata metadata;
    public final List<e_2> a0 = new ArrayList<>();
    public final List<e_2> b0 = new ArrayList<>();
    public final boolean T;
    public final String U;

    public f_2(Phonemetadata.PhoneMetadata metadata) {
        this.metadata = metadata;
        for (Phonemetadata.NumberFormat format : metadata.getNumberFormatList()) a0.add(new e_2(format));
        for (Phonemetadata.NumberFormat format : metadata.getIntlNumberFormatList()) b0.add(new e_2(format));
        T = metadata.hasPreferredExtnPrefix();
        U = metadata.getPreferredExtnPrefix();
    }
}
