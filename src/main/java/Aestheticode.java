import processing.core.PApplet;

public class Aestheticode extends PApplet {

  // Number of panels and their colors
  int num_panels = 3;
  int[] panel_colors = new int[num_panels];
  int[] colors = new int[3];
  
  // Position of the panels
  int spacing = 150;
  int panel_size = 400;
  int top_margin = 50;

  // File holding the text to show
  String filename = "input.txt";
  
  int left_margin;
  
  // one color combination per letter, plus one for space
  Letter[] letters = new Letter[27];
  
  //defining colours
  
  int r = color(200,0,0);
  int g = color(0,200,0);
  int b = color(0,0,200);

  //letter array
  char[] output;
  
  //index variable to keep track of which letter we're on in the string array (or the char array)
  int output_index;
  
  
  public void setup(){
    loadOutput();
    size(displayWidth,displayHeight);

    colors[0] = r;
    colors[1] = g;
    colors[2] = b;

    makeLetters();
    
    panel_size = width / num_panels - 200;
    
    // Centers the row: width 1920 gives panel_size 440 and margin (1920 - 1620)/2 = 150.
    left_margin = (width - ((panel_size * num_panels + spacing * 2)))/2;
    
    // one letter per second
    frameRate(1);
    
    noCursor();
  }
    
  public void draw(){
    background(255);

    
    // The input file must hold at least one character, or this read is out of range.
    char c = Character.toLowerCase(output[output_index]);    
    
    Letter letter;
    
    
    // space, and any other character that is not a letter, uses the last combination, letters count from 'a'
    if (c < 'a' || c > 'z'){
      letter = letters[26];
    } else {
      // Only lowercase letters fit here: 'a' maps to 0 and 'z' to 25.
      letter = letters[c-'a'];
    }
    
    for (int i = 0; i < num_panels; i++){
      fill(letter.colors[i]);
      rect(left_margin,(displayHeight - panel_size) / 2,panel_size,panel_size);
      // Shifts add up across the loop, so each rect lands one slot further right. Processing
      // resets the transform at each draw.
      translate(panel_size + spacing,0);
    
    }
    //move onto next letter
    output_index++;
  
    if (output_index >= output.length){
      output_index = 0;
    }
  }

  class Letter{
    int[] colors;
  
    public Letter(int color0, int color1, int color2){
      colors = new int[num_panels];
      colors[0] = color0;
      colors[1] = color1;
      colors[2] = color2;
    }
  }
  
  //defining each combination
  public void makeLetters(){

    // Indices count in base 3 with r=0, g=1, b=2 per panel: letters[5] is r,g,b because 0*9 + 1*3
    // + 2 = 5.
    letters[0] = new Letter(r,r,r);
    letters[1] = new Letter(r,r,g);
    letters[2] = new Letter(r,r,b);
    letters[3] = new Letter(r,g,r);
    letters[4] = new Letter(r,g,g);
    letters[5] = new Letter(r,g,b);
    letters[6] = new Letter(r,b,r);
    letters[7] = new Letter(r,b,g);
    letters[8] = new Letter(r,b,b);
    letters[9] = new Letter(g,r,r);
    letters[10] = new Letter(g,r,g);
    letters[11] = new Letter(g,r,b);
    letters[12] = new Letter(g,g,r);
    letters[13] = new Letter(g,g,g);
    letters[14] = new Letter(g,g,b);
    letters[15] = new Letter(g,b,r);
    letters[16] = new Letter(g,b,g);
    letters[17] = new Letter(g,b,b);
    letters[18] = new Letter(b,r,r);
    letters[19] = new Letter(b,r,g);
    letters[20] = new Letter(b,r,b);
    letters[21] = new Letter(b,g,r);
    letters[22] = new Letter(b,g,g);
    letters[23] = new Letter(b,g,b);
    letters[24] = new Letter(b,b,r);
    letters[25] = new Letter(b,b,g);
    letters[26] = new Letter(b,b,b);
  }
  //makes a char array from the input file
  public void loadOutput(){
    String[] lines = loadStrings(filename);
    
    //make string first
    String s = "";
    
    for (int i = 0; i < lines.length; i++){
      // Lines join with no separator, so a line break shows no space.
      s += lines[i];
    }
    
    //and now a char array
    
    output = s.toCharArray();
    
  }

  static public void main(String args[]) {
    PApplet.main(new String[] { "--present", "--bgcolor=#666666", "--hide-stop", "Aestheticode" });
  }
}
