/*
 * Tests the Aestheticode sketch by running it full screen from a temporary sketch folder and
 * checking what it reads and draws. An anonymous subclass records each frame's character and the
 * centre colours of three panels, and the tests compare these with the sketch's r, g and b fields.
 * Teardown disposes the sketch and its window.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.*;
import processing.core.PApplet;

public class AestheticodeTest {

  // each drawn frame: the character shown, then the centre pixel of each panel
  List<int[]> shown = Collections.synchronizedList(new ArrayList<int[]>());

  Aestheticode sketch = new Aestheticode() {
    public void draw() {
      // Captured before super.draw(), so the character matches the frame being drawn.
      char c = output[output_index];
      super.draw();
      // Each panel's centre lies one panel_size plus spacing to the right of the previous one.
      int x = left_margin + panel_size / 2, y = displayHeight / 2, step = panel_size + spacing;
      shown.add(new int[] {c, get(x, y), get(x + step, y), get(x + 2 * step, y)});
    }
  };

  // starts the sketch as main does, in a sketch folder whose data/input.txt holds text
  void start(String text, int frames) throws Exception {
    File dir = Files.createTempDirectory("sketch").toFile();
    new File(dir, "data").mkdir();
    Files.write(new File(dir, "data/input.txt").toPath(), text.getBytes());
    // runSketch returns while the sketch draws on its own thread, so start polls until enough
    // frames are recorded, bounded by the test timeout.
    PApplet.runSketch(new String[] {"--present", "--bgcolor=#666666", "--hide-stop",
        "--sketch-path=" + dir, "Aestheticode"}, sketch);
    while (shown.size() < frames) Thread.sleep(50);
  }

  @After
  public void end() {
    sketch.dispose();
    if (sketch.frame != null) sketch.frame.dispose();
  }

  @Test(timeout = 20000)
  public void startsFullScreenAndDraws() throws Exception {
    start("a", 2);
    assertEquals(sketch.displayWidth, sketch.width);
    assertEquals(sketch.displayHeight, sketch.height);
  }

  @Test(timeout = 20000)
  public void readsAllLinesJoined() throws Exception {
    start("ab\ncd", 1);
    assertEquals("abcd", new String(sketch.output));
  }

  @Test(timeout = 20000)
  public void showsEachCharacterAndLoops() throws Exception {
    start("f F1", 5);
    int r = sketch.r, g = sketch.g, b = sketch.b;
    assertArrayEquals(new int[] {'f', r, g, b}, shown.get(0));
    assertArrayEquals(new int[] {' ', b, b, b}, shown.get(1));
    // uppercase shows as its letter, any other character as a space
    assertArrayEquals(new int[] {'F', r, g, b}, shown.get(2));
    assertArrayEquals(new int[] {'1', b, b, b}, shown.get(3));
    // After the four characters, the fifth frame wraps back to the first.
    assertArrayEquals(shown.get(0), shown.get(4));
  }

  @Test
  public void lettersHoldBase3DigitsOfTheirIndex() {
    sketch.makeLetters();
    int[] digit = {sketch.r, sketch.g, sketch.b};
    for (int i = 0; i < 27; i++) {
      // For example, i = 5 gives 5/9 = 0, 5/3%3 = 1 and 5%3 = 2, which is r, g, b.
      assertArrayEquals(new int[] {digit[i / 9], digit[i / 3 % 3], digit[i % 3]},
          sketch.letters[i].colors);
    }
  }
}
