// Adapter for com.google.i18n.phonenumbers.Phonenumber.PhoneNumber under its R8-shortened name e.e.e.a.i_2: the
// parsed number with its values in the fields the callers read.
package e.e.e.a;

import com.google.i18n.phonenumbers.Phonenumber;

public class i_2 extends Phonenumber.PhoneNumber {
    public int e_3;
    public long f;
    public boolean g;
    public String h;
    public boolean j;
    public int l;
    public boolean m;
    public String n;

    public i_2(Phonenumber.PhoneNumber number) {
        mergeFrom(number);
        e_3 = number.getCountryCode();
        f = number.getNationalNumber();
        g = number.hasExtension();
        h = number.getExtension();
        j = number.isItalianLeadingZero();
        l = number.getNumberOfLeadingZeros();
        m = number.hasRawInput();
        n = number.getRawInput();
    }
}
