// Adapter for com.google.i18n.phonenumbers.Phonemetadata.NumberFormat under its R8-shortened name e.e.e.a.e_2:
// the format with its values in the fields the callers read.
package e.e.e.a;

import com.google.i18n.phonenumbers.Phonemetadata;
import java.util.List;

public class e_2 {
    public final Phonemetadata.NumberFormat format;
    public final String e;
    public final String f;
    public final List<String> g;
    public final String i;

    public e_2(Phonemetadata.NumberFormat format) {
        this.format = format;
        e = format.getPattern();
        f = format.getFormat();
        g = format.leadingDigitPatterns();
        i = format.getNationalPrefixFormattingRule();
    }
}
