/*
 * Static shorthand for string building, filling lists, sets and maps, and building a few
 * realm-related objects; builder-taking methods change the caller's builder in place, and the
 * String-returning ones return its whole content, not just what they appended.
 */
package helper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.realm.j2;
import app.data.realm.q;
import app.data.realm.y2;

import io.realm.exceptions.RealmException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class RealmHelpers {
   public static float lerp(float f, float f2, float f3, float f4) {
      // Subtracts the offset f2, scales by f3, then adds f4: lerp(5, 2, 3, 1) = (5 - 2) * 3 + 1 =
      // 10.
      return (f - f2) * f3 + f4;
   }

   public static <E> y2<E> createRealmResults(j2 realm, j2 realm2, Class<E> clazz) {
      // e() is called on the first argument before the results object is built over the second,
      // which may be a different instance.
      realm.e();
      return new y2<>(realm2, clazz);
   }

   public static String appendTwo(StringBuilder sb, String one, String two) {
      sb.append(one);
      sb.append(two);
      // If sb already held "x", appendTwo(sb, "a", "b") returns "xab".
      return sb.toString();
   }

   public static String appendThree(StringBuilder sb, String one, String two, String three) {
      sb.append(one);
      sb.append(two);
      sb.append(three);
      return sb.toString();
   }

   public static StringBuilder newBuilder(String initial) {
      return new StringBuilder().append(initial);
   }

   public static StringBuilder newBuilderWith(String initial, String next) {
      // Unlike newBuilder and newBuilderPair, a null initial throws here, since the
      // StringBuilder(String) constructor rejects null while append(null) adds "null".
      return new StringBuilder(initial).append(next);
   }

   public static StringBuilder newBuilderPair(String a, String b) {
      return new StringBuilder().append(a).append(b);
   }

   public static ArrayList listOfFour(int cap, String one, String two, String three, String four) {
      // cap only sizes the backing array; the list always ends up with exactly the four given
      // elements, nulls included.
      ArrayList list = new ArrayList(cap);
      list.add(one);
      list.add(two);
      list.add(three);
      list.add(four);
      return list;
   }

   public static ArrayList putAndNewList(int key, HashMap map, ArrayList current, int cap, String newFirst) {
      // The key is boxed to Integer and any earlier list under it is replaced; current is stored
      // as the same object, and the returned list holds only newFirst.
      map.put(key, current);
      ArrayList fresh = new ArrayList(cap);
      fresh.add(newFirst);
      return fresh;
   }

   public static ArrayList addPutAndNewList(ArrayList list, String value, int key, HashMap map, ArrayList current, int cap) {
      // Order: value goes into list, current is stored under key, then an empty list of capacity
      // cap is returned for the caller to fill next.
      list.add(value);
      map.put(key, current);
      return new ArrayList(cap);
   }

   public static void appendIntAndStrings(int n, StringBuffer sb, String first, String last) {
      // StringBuffer here, so each append is synchronized on sb.
      sb.append(String.valueOf(n));
      sb.append(first);
      sb.append(last);
   }

   public static RealmException createRealmException(q realm, String message) {
      realm.e();
      return new RealmException(message);
   }

   public static void appendObjectAndStrings(StringBuilder sb, Object obj, String part1, String part2, String part3) {
      sb.append(obj);
      sb.append(part1);
      sb.append(part2);
      sb.append(part3);
   }

   public static void appendStringCharString(StringBuilder sb, String first, char ch, String second) {
      sb.append(first);
      sb.append(ch);
      sb.append(second);
   }

   public static void appendThreeStrings(StringBuilder sb, String first, String second, String third) {
      sb.append(first);
      sb.append(second);
      sb.append(third);
   }

   public static void appendFourStrings(StringBuilder sb, String first, String second, String third, String fourth) {
      sb.append(first);
      sb.append(second);
      sb.append(third);
      sb.append(fourth);
   }

   public static void addFourStrings(ArrayList list, String first, String second, String third, String fourth) {
      list.add(first);
      list.add(second);
      list.add(third);
      list.add(fourth);
   }

   public static void addFourClasses(HashSet set, Class first, Class second, Class third, Class fourth) {
      set.add(first);
      set.add(second);
      set.add(third);
      set.add(fourth);
   }

   public static void addFourStringsToSet(HashSet set, String first, String second, String third, String fourth) {
      set.add(first);
      set.add(second);
      set.add(third);
      set.add(fourth);
   }

   public static String appendViewText(RecyclerView rv, StringBuilder sb) {
      sb.append(rv.A());
      return sb.toString();
   }

   public static String concatInt(String s, int i) {
      return s + i;
   }

   public static String concatLong(String s, long l) {
      return s + l;
   }

   public static String concatFragment(String s, Fragment f, String suffix) {
      // f contributes its toString(), or "null" if f is null.
      return s + f + suffix;
   }

   public static String appendIntAndString(StringBuilder sb, int n, String s) {
      sb.append(n);
      sb.append(s);
      return sb.toString();
   }

   public static String concatTwo(String a, String b) {
      return a + b;
   }

   public static String concatThree(String a, String b, String c) {
      return a + b + c;
   }
}
