// Stand-in for the TextDrawable colour generator (obfuscated d.a.a.b.a): a fixed palette and a random source.
package d.a.a.b;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class a_2 {
    public static final a_2 c = new a_2(Arrays.asList(0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF7986CB,
            0xFF64B5F6, 0xFF4DB6AC, 0xFF81C784, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE));
    public final List<Integer> a;
    public final Random b = new Random();

    public a_2(List<Integer> colours) {
        a = colours;
    }
}
