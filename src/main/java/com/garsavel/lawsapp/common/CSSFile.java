/*
 * Produces fixed web content as Java strings: an HTML fragment for a sticky-note style notice and
 * two stylesheets whose rules style it and other markup. Each of the three static methods fills a
 * fresh StringBuilder with literal pieces and returns its text, with no fields, parameters or
 * shared state, so calls may come in any order and always return identical text. The id and class
 * names in the notice markup (container, paper, tape, stickyheader, first, stickytext, lines,
 * left-shadow, right-shadow) match the sticky-note block that both stylesheets contain.
 * getStickNote returns body and #sticky rules plus that block, while getCSSFile repeats them and
 * adds message boxes, alignment helpers and a long set of heading, paragraph and table rules keyed
 * to many class names.
 */
package com.garsavel.lawsapp.common;

/**
 * All members are static methods that build strings; the class keeps no state, so no instance is
 * needed to use it.
 */
public class CSSFile {
	/**
	 * Builds the notice by appending fixed tags in document order; the only variable part is the
	 * message text placed in the stickytext div. The markup carries no styles of its own and looks
	 * like a note only when the page also includes the sticky-note rules from getStickNote or
	 * getCSSFile.
	 */
	public static String getActivateNotice()
	{
		
		
		// Inserted verbatim into the markup below, not escaped, so any <, > or & placed in this
		// text would be read by the browser as HTML rather than shown as characters.
		String message="Activate to get full version...";
		
		// Each call creates its own builder, which grows as tags are appended, so separate calls
		// share nothing.
		StringBuilder phraseconcat = new StringBuilder();

		// Two line breaks put vertical space above the note before the container starts.
		phraseconcat.append("<br/><br/>");
 
		// The container and paper divs stay open until the closing tags near the end, so
		// everything appended between them sits inside the paper; the .paper rule's
		// position:relative is what lets the tape and shadow divs place themselves against it.
		phraseconcat.append("<div id=\"container\">");
		phraseconcat.append("<div class=\"paper\">");
		// Empty div whose look comes wholly from the .tape rule: a translucent strip laid across
		// the paper's top edge.
		phraseconcat.append("<div class=\"tape\"></div> ");
		// Bold and underline come from the inline tags, on top of the stickyheader class's blue
		// Courier styling.
		phraseconcat.append("<div class=\"stickyheader\"><b><br/><u>Notes:</u></b><br/></div> ");
		// Carries two classes at once: first gives a 40px left margin and stickytext sets the
		// Georgia font and 24px line height.
		phraseconcat.append("<div class=\"first stickytext\">"+message+"</div> ");
		// Two empty list items draw two ruled lines, since the ul#lines li rule gives each one an
		// 18px height and a 1px top border.
		phraseconcat.append("<ul id=\"lines\"><li></li><li></li></ul>");
		// The shadow divs come after the content and are placed by absolute offsets against the
		// paper; their negative z-index in the stylesheet sends them behind it.
		phraseconcat.append("<div class=\"left-shadow\"></div>");
		phraseconcat.append("<div class=\"right-shadow\"></div>");
		
		// The HTML comments only label which div each tag closes; the tags themselves are
		// identical, so the nesting depends on how many there are, not on their labels.
		phraseconcat.append("</div><!--end paper-->");
		phraseconcat.append("</div><!--end container-->");
		phraseconcat.append(" </div>");
		// Returns a new String on each call; its content never changes because the message is a
		// local constant.
		return phraseconcat.toString();
		
	}
	/**
	 * Returns the smaller stylesheet: a transparent page background, base body text settings, an
	 * #sticky box rule and the sticky-note block that the markup from getActivateNotice relies on.
	 * Every fragment is appended with no newline, so the result is a single line of CSS.
	 */
	public static String getStickNote()
	{

		 StringBuilder sb = new StringBuilder();
		  
		  // A second body rule further down also applies; since the two set different properties,
		  // both take effect together.
		  sb.append("body{background-color:transparent;}");
		  
		  // Appending an empty string adds nothing; these calls only space out the Java source and
		  // have no effect on the output.
		  sb.append("");
		  // Selector and declarations are split over several appends and join into one rule text
		  // such as #sticky {margin: auto;padding: 15px;...}, so each declaration must end with
		  // its own semicolon or it runs into the next.
		  sb.append("#sticky {");
		  sb.append("margin: auto;");

		  sb.append("padding: 15px;");
		  

		  sb.append("line-height: 1.4em;");
		 
		 
		  sb.append("");
		  // Each radius pair is horizontal then vertical: 160px 10px makes a corner that curves
		  // over 160px along the edge but only 10px across it, a long and shallow bend.
		  sb.append("border-top-right-radius: 160px 10px;");
		  sb.append("border-bottom-left-radius: 160px 10px;");
		  sb.append("border-bottom-right-radius: 160px 20px;");
		  sb.append("-webkit-border-top-right-radius: 160px 10px;");
		  sb.append("-webkit-border-bottom-left-radius: 160px 0px;");
		  sb.append("-webkit-border-bottom-right-radius: 160px 5px;");
		  sb.append("-moz-border-radius-topright: 160px 10px;");
		  sb.append("-moz-border-radius-bottomleft: 160px 10px;");
		  sb.append("-moz-border-radius-bottom-right: 160px 20px;");
		  // The shadow falls 10px right and 8px down with a 25px blur at 40% black; the prefixed
		  // copies repeat it for engines that read only their own prefix.
		  sb.append("box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  sb.append("-webkit-box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  sb.append("-moz-box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  // Sets the top right corner as the pivot for a transform; the only rotation declared in
		  // this rule is the -o- prefixed -5deg one, so it applies only where that prefixed
		  // property is honoured.
		  sb.append("transform-origin: top right;");
		  sb.append("-webkit-transform-origin: top right;");
		  sb.append("-moz-transform-origin: top right;");
		  sb.append("-o-transform: rotate(-5deg);");
		  sb.append("-o-transform-origin: top right;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		 
		  // Merges with the earlier body rule: this one adds black text, 10pt size and a font
		  // stack, while the earlier one supplies the transparent background.
		  // -webkit-text-size-adjust: none stops WebKit engines from enlarging text on their own.
		  sb.append("body");
		  sb.append("{");
		  sb.append("    color: #000000   ;");
		  sb.append("    -webkit-text-size-adjust: none;");
		  sb.append("    font-size:10pt;");
		  // The escaped quotes become literal double quotes in the CSS, which font names
		  // containing spaces need; the list falls back to the generic sans-serif.
		  sb.append("    font-family: \"Myriad Set\", \"Myriad Pro\", \"Lucida Grande\", sans-serif;");
		  sb.append("}");
		  sb.append("");
		 
		  sb.append("");
		  sb.append("/*Stick Notes CSS START*/");
		  sb.append("");
		  // Styles the notice's header div: bold blue Courier-Bold at 16px, indented 10px with
		  // 10px below.
		  sb.append("div.stickyheader { font-weight:bold; font-family: Courier-Bold;color:#0080FF;font-size:16px;padding-left:10px; padding-bottom:10px;}");
		  // Leading spaces inside these strings go into the output but are only whitespace between
		  // rules, which CSS ignores.
		  sb.append("    div.stickytext { font-weight:normal; font-family: Georgia; color: #484848;font-size:16px; line-height: 24px;}");
		  // Applies to every ul on the page, not only the note's lines list, so bullets are
		  // removed from all lists.
		  sb.append("        ul {");
		  sb.append("            list-style-type:none;");
		  sb.append("        }");
		  sb.append("        ");
		  // Centres the container with auto side margins and leaves 20px above the paper, the room
		  // the raised tape needs.
		  sb.append("        #container {");
		  sb.append("        ");
		  sb.append("        margin:0 auto;");
		  sb.append("        padding-top:20px;");
		  sb.append("        ");
		  sb.append("    }");
		  // position:relative makes the paper the containing block for the absolutely positioned
		  // tape and shadow divs, so their offsets are measured from the paper's edges. The fixed
		  // 450px width is what the tape's offsets below are worked against.
		  sb.append("    .paper {");
		  sb.append("        position:relative;");
		  sb.append("        width:450px;");
		  sb.append("        background-color:#faf8e5;");
		  sb.append("        border:1px solid #e3e3e3;");
		  sb.append("        ");
		  sb.append("    }");
		  // A 1px wide, 550px tall pinkish bar floated left with a 4px margin.
		  sb.append("    .red-line {");
		  sb.append("        height:550px;");
		  sb.append("        width:1px;");
		  sb.append("        background-color:#ef8b8b;");
		  sb.append("        float:left;");
		  sb.append("        margin-left:4px;");
		  sb.append("    }");
		  // Pushes the note text 40px in from the paper edge.
		  sb.append("    .first {");
		  sb.append("        margin-left:40px;");
		  sb.append("    }");
		  // Removes the default top margin so the ruled lines start directly under the text.
		  sb.append("    ul#lines {");
		  sb.append("\tmargin-top:0px;");
		  sb.append("}");
		  // Each item's box is 18px high plus a 1px top border, so the two items give two faint
		  // rules 19px apart; padding-left 50px only moves any text inside them.
		  sb.append("ul#lines li {");
		  sb.append("height:18px;");
		  sb.append("line-height:28px;");
		  sb.append("color:#4d84c8;");
		  sb.append("font-family:Georgia;");
		  sb.append("font-style:italic;");
		  sb.append("font-size:16px;");
		  sb.append("");
		  sb.append("border-top:1px solid #f2f0df;");
		  sb.append("padding-left:50px;");
		  sb.append("}");
		  // Worked against the 450px paper: right:160px with width 130px puts the left edge at 450
		  // - 160 - 130 = 160px, so the strip spans 160px to 290px and is centred at 225px, the
		  // middle of the paper. top:-15px lifts it above the top edge and opacity 0.6 lets the
		  // paper show through.
		  sb.append(".tape{");
		  sb.append("\tposition:absolute;");
		  sb.append("\ttop:-15px; right:160px;");
		  sb.append("\twidth: 130px;");
		  sb.append("\theight: 35px;");
		  sb.append("\tbackground-color:#E6E6E6;");
		  sb.append("\topacity:0.6;");
		  sb.append("\tborder-left: 1px dashed rgba(0, 0, 0, 0.1);");
		  sb.append("\tborder-right: 1px dashed rgba(0, 0, 0, 0.1);");
		  sb.append("\t-webkit-box-shadow: 0px 0px 1px 0px #cccccc;");
		  sb.append("\t-moz-box-shadow: 0px 0px 1px 0px #cccccc;");
		  sb.append("\tbox-shadow: 0px 0px 1px 0px #cccccc;");
		  // Tilts the strip 2 degrees anticlockwise and shifts it up a further 5px, about 20px
		  // above the paper in all, matching the container's 20px top padding; skew(0,0) leaves
		  // the shape unchanged.
		  sb.append("\t-webkit-transform: rotate(-2deg) skew(0,0) translate(0%,-5px);");
		  sb.append("\t-moz-transform: rotate(-2deg) skew(0,0) translate(0%,-5px);");
		  sb.append("\t-o-transform: rotate(-2deg) skew(0,0) translate(0%,-5px);");
		  sb.append("\ttransform: rotate(-2deg) skew(0,0) translate(0%,-5px);");
		  sb.append("}");
		  
		  
		  // A 90px box just past the bottom-left corner whose only visible part is its box-shadow,
		  // cast 10px up and left with a 10px blur; the transform turns it 274 degrees and skews
		  // it 9 degrees to slant that shadow.
		  sb.append(".left-shadow{");
		  sb.append("\twidth: 90px;");
		  sb.append("\theight: 90px;");
		  sb.append("\tbottom:-5px; left:-12px;");
		  sb.append("\tposition:absolute;");
		  // With the paper at position:relative but no z-index, a negative z-index puts this box
		  // below the paper's own background, so the paper covers the box and only the shadow edge
		  // that reaches past it shows.
		  sb.append("\tz-index:-6;");
		  sb.append("\tdisplay: inline-block;");
		  sb.append("\t-webkit-box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("\t-moz-box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("\tbox-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  // scale(1) changes nothing; the vendor-prefixed lines repeat the same transform for
		  // engines that read only their own prefix.
		  sb.append("\t-moz-transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("\t-webkit-transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("\t-o-transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("\t-ms-transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("\ttransform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("}");
		  // Same as the left shadow except for its bottom-right placement and a 184 degree turn,
		  // 90 degrees less than the left one's 274, which rotates its shadow offset a quarter
		  // turn relative to the other.
		  sb.append(".right-shadow{");
		  sb.append("\twidth: 90px;");
		  sb.append("\theight: 90px;");
		  sb.append("\tbottom:-13px; right:-4px;");
		  sb.append("\tposition:absolute;");
		  sb.append("\tz-index:-6;");
		  sb.append("\tdisplay: inline-block;");
		  sb.append("\t-webkit-box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("\t-moz-box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("\tbox-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("\t-moz-transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("\t-webkit-transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("\t-o-transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("\t-ms-transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("\ttransform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("}");
		  sb.append("");
		  sb.append("/*Stick Notes CSS END*/");
	  // A run of spaces ends the text; whitespace after the last rule is ignored by CSS.
	  sb.append("                                                                   ");
	  


		 // Returns one unbroken line of CSS with the tab characters from the \t escapes kept
		 // inside it.
		 return sb.toString();
	}
	
	/**
	 * Returns the full stylesheet, which repeats the body, #sticky and sticky-note rules of
	 * getStickNote and adds many more. Rule order matters: for selectors of equal specificity the
	 * later declaration wins, and selectors such as p, ul and table.uscpayschedule td.left2em
	 * appear more than once, so moving a block can change how pages render.
	 */
	public static String getCSSFile()
	{
		
		 StringBuilder sb = new StringBuilder();
		  
		  sb.append("body{background-color:transparent;}");
		  
		  // #stickyiph matches the #sticky box below in corners and shadow but adds grey #333333
		  // text and uses 1px top padding instead of 15px.
		  sb.append("#stickyiph {");
		  sb.append("margin: auto;");

		  sb.append("padding: 1px 15px 15px 15px;;");
		  

		  sb.append("line-height: 1.4em;");
		 
		  sb.append("color: #333333;");
		  sb.append("border-top-right-radius: 160px 10px;");
		  sb.append("border-bottom-left-radius: 160px 10px;");
		  sb.append("border-bottom-right-radius: 160px 20px;");
		  sb.append("-webkit-border-top-right-radius: 160px 10px;");
		  sb.append("-webkit-border-bottom-left-radius: 160px 0px;");
		  sb.append("-webkit-border-bottom-right-radius: 160px 5px;");
		  sb.append("-moz-border-radius-topright: 160px 10px;");
		  sb.append("-moz-border-radius-bottomleft: 160px 10px;");
		  sb.append("-moz-border-radius-bottom-right: 160px 20px;");
		  sb.append("box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  sb.append("-webkit-box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  sb.append("-moz-box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  sb.append("transform-origin: top right;");
		  sb.append("-webkit-transform-origin: top right;");
		  sb.append("-moz-transform-origin: top right;");
		  sb.append("-o-transform: rotate(-5deg);");
		  sb.append("-o-transform-origin: top right;");
		  sb.append("}");
		  
		  // Same text as the #sticky rule in getStickNote; changing one copy without the other
		  // makes the two stylesheets render the box differently.
		  sb.append("#sticky {");
		  sb.append("margin: auto;");

		  sb.append("padding: 15px;");
		  

		  sb.append("line-height: 1.4em;");
		 
		 
		  sb.append("");
		  sb.append("border-top-right-radius: 160px 10px;");
		  sb.append("border-bottom-left-radius: 160px 10px;");
		  sb.append("border-bottom-right-radius: 160px 20px;");
		  sb.append("-webkit-border-top-right-radius: 160px 10px;");
		  sb.append("-webkit-border-bottom-left-radius: 160px 0px;");
		  sb.append("-webkit-border-bottom-right-radius: 160px 5px;");
		  sb.append("-moz-border-radius-topright: 160px 10px;");
		  sb.append("-moz-border-radius-bottomleft: 160px 10px;");
		  sb.append("-moz-border-radius-bottom-right: 160px 20px;");
		  sb.append("box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  sb.append("-webkit-box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  sb.append("-moz-box-shadow: 10px 8px 25px rgba(0, 0, 0, 0.4);");
		  sb.append("transform-origin: top right;");
		  sb.append("-webkit-transform-origin: top right;");
		  sb.append("-moz-transform-origin: top right;");
		  sb.append("-o-transform: rotate(-5deg);");
		  sb.append("-o-transform-origin: top right;");
		  sb.append("}");
		  sb.append("");
		  // Shared base for the two smaller message boxes: a 1px border drawn in each box's text
		  // colour, bold 10px Verdana, 8px rounded corners and a soft 3px shadow; colour and icon
		  // come from the .successiph and .warningiph rules further down.
		  sb.append(".successiph, .warningiph  {");
		  sb.append("border: 1px solid;");
		  
		  sb.append("margin: 15px 0px;");

		  // The 35px left padding leaves room for the icon: drawn 10px in and sized 22px, it ends
		  // at 32px, 3px before the text starts.
		  sb.append("padding:0 0 0px 35px;");
		  
		  sb.append("");
		  sb.append("font: bold 10px verdana;");
		  sb.append("-moz-box-shadow: 0 0 3px #888;");
		  sb.append("-webkit-box-shadow: 0 0 3px#888;");
		  sb.append("box-shadow: 0 0 3px #888;");
		  sb.append("text-shadow: 2px 2px 2px #ccc;");
		  sb.append("-webkit-border-radius: 8px;");
		  sb.append("-moz-border-radius: 8px;");
		  sb.append("border-radius: 8px;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  // Shared base for the four larger message boxes, like the iph pair but with 16px text,
		  // 15px corner radius and a 5px shadow.
		  sb.append(".info, .success, .warning, .error {");
		  sb.append("border: 1px solid;");
		  
		  sb.append("margin: 15px 0px;");

		  // 55px left padding makes room for a 32px icon placed 10px in: 10 + 32 = 42px, leaving
		  // 13px before the text on the .warning and .error boxes, which set that icon size.
		  sb.append("padding:15px 20px 15px 55px;");
		  
		  sb.append("");
		  sb.append("font: bold 16px verdana;");
		  sb.append("-moz-box-shadow: 0 0 5px #888;");
		  sb.append("-webkit-box-shadow: 0 0 5px#888;");
		  sb.append("box-shadow: 0 0 5px #888;");
		  
		  sb.append("   ");
		  sb.append("-webkit-border-radius: 15px;");
		  sb.append("-moz-border-radius: 15px;");
		  sb.append("border-radius: 15px;");
		  sb.append("");
		  sb.append("}");
		  // .info sets no background-size, so green.png draws at its own size.
		  sb.append(".info {");
		  sb.append("color: #00529B;");
		  sb.append("background: #BDE5F8 url('green.png') no-repeat 10px center;");

		  sb.append("}");
		  sb.append(".success {");
		  sb.append("color: #696969;");
		   // The background shorthand here names only position and no-repeat, and a shorthand
		   // resets the parts it omits, so .success gets no image and a transparent background.
		   sb.append("background:  no-repeat 10px center;");
		  sb.append("}");
		  sb.append(".warning {");
		  sb.append("color: #9F6000;");
		  // Image URLs are relative, so they resolve against the location of the document or
		  // stylesheet that carries this CSS.
		  sb.append("background: #FEFFC5 url('red.png') no-repeat 10px center ;");
		  sb.append("background-size:32px 32px;");
		  sb.append("}");
		  // .successiph and .warningiph shrink their icons to 22px to fit the smaller boxes.
		  sb.append(".successiph {");
		  sb.append("color: #4F8A10;");
		  sb.append("background: #DFF2BF url('green.png') no-repeat 10px center;");
		  sb.append("background-size:22px 22px;");
		  sb.append("}");
		  sb.append(".warningiph {");
		  sb.append("color: #9F6000;");
		  sb.append("background: #FEFFC5 url('red.png') no-repeat 10px center ;");
		  sb.append("background-size:22px 22px;");
		  sb.append("}");
		  sb.append(".error {");
		  sb.append("color: #D8000C;");
		  sb.append("background: #FFBABA  url('red.png') no-repeat 10px center ;");
		  sb.append("background-size:32px 32px;");
		  sb.append("}");
		  sb.append("");
		  // Alignment helpers usable on any element; .center also bolds and adds .25em above and
		  // .5em below. The later div.left and div.right rules add floats for divs with these
		  // classes and, having an extra type selector, win where both set text-align.
		  sb.append(".center");
		  sb.append("{");
		  sb.append("text-align: center;");
		  sb.append("font-weight: bold;");
		  sb.append("margin-top: .25em;");
		  sb.append("margin-bottom: .5em;");
		  sb.append("margin-right: 0em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append(".right");
		  sb.append("{text-align: right; }");
		  sb.append("");
		  sb.append(".left");
		  sb.append("{text-align: left; }");
		  sb.append("");
		  sb.append(".justify");
		  sb.append("{text-align: justify;  }");
		  sb.append("");
		  sb.append(".heading");
		  sb.append("{font-weight: bold; }");
		  sb.append("");
		  // With no dot or hash, blueFont and yellowFont are type selectors: they match elements
		  // whose tag name is blueFont or yellowFont, not elements with that class.
		  sb.append("blueFont");
		  sb.append("{");
		  sb.append("background-color:#23819C;");
		  sb.append("}");
		  sb.append("");
		  sb.append("yellowFont");
		  sb.append("{");
		  sb.append("background-color:yellow;");
		  sb.append("}");
		  sb.append("");
		  // Same body text settings as getStickNote; the attribute rules below can override colour
		  // and font for particular class values on body.
		  sb.append("body");
		  sb.append("{");
		  sb.append("color: #000000   ;");
		  sb.append("-webkit-text-size-adjust: none;");
		  sb.append("font-size:10pt;");
		  sb.append("font-family: \"Myriad Set\", \"Myriad Pro\", \"Lucida Grande\", sans-serif;");
		  sb.append("}");
		  sb.append("");
		  // [class="portrait"] matches only when the class attribute is exactly that string, so a
		  // body with class "portrait other" would not match. The attribute part outranks plain
		  // body, so a body with class portrait_iPad gets Helvetica instead of the Myriad stack.
		  sb.append("body[class=\"portrait\"]");
		  sb.append("{");
		  sb.append("color: #000000   ;");
		  sb.append("font-family: Helvetica;");
		  sb.append("}");
		  sb.append("");
		  // Sets no font, so a landscape body keeps the Myriad stack from the plain body rule.
		  sb.append("body[class=\"landscape\"]");
		  sb.append("{");
		  sb.append("color: #000000   ;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  sb.append("body[class=\"portrait_iPad\"]");
		  sb.append("{");
		  sb.append("");
		  sb.append("color: #000000   ;");
		  sb.append("font-family: Helvetica;");
		  sb.append("}");
		  sb.append("body[class=\"landscape_iPad\"]");
		  sb.append("{");
		  sb.append("");
		  sb.append("color: #000000   ;");
		  sb.append("font-family: Helvetica;");
		  sb.append("}");
		  sb.append("");
		  // -webkit-gradient is the old WebKit gradient syntax, read only by engines that support
		  // it; both stops are #FFFFFF, so the painted result is plain white.
		  sb.append("body[class=\"landscape_iPad_print\"]");
		  sb.append("{");
		  sb.append("");
		  sb.append("background: -webkit-gradient(");
		  sb.append("linear,");
		  sb.append("left bottom,");
		  sb.append("left top,");
		  sb.append("color-stop(0.19, #FFFFFF),");
		  sb.append("color-stop(0.6, #FFFFFF)");
		  sb.append(");");
		  sb.append("color: #000000;");
		  sb.append("}");
		  sb.append("");
		  sb.append("body[class=\"landscape_iPhone_print\"]");
		  sb.append("{");
		  sb.append("background: -webkit-gradient(");
		  sb.append("linear,");
		  sb.append("left bottom,");
		  sb.append("left top,");
		  sb.append("color-stop(0.19, #FFFFFF),");
		  sb.append("color-stop(0.6, #FFFFFF)");
		  sb.append(");");
		  sb.append("color: #000000;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  // Same sticky-note block as in getStickNote without its tabs and leading spaces, so the
		  // note markup looks the same under either stylesheet; an edit to one copy needs the same
		  // edit in the other.
		  sb.append("/*Stick Notes CSS START*/");
		  sb.append("");
		  sb.append("div.stickyheader { font-weight:bold; font-family: Courier-Bold;color:#0080FF;font-size:16px;padding-left:10px; padding-bottom:10px;}");
		  sb.append("div.stickytext { font-weight:normal; font-family: Georgia; color: #484848;font-size:16px; line-height: 24px;}");
		  // This ul rule combines with the later ones: bullets are removed here, while side and
		  // vertical spacing are set further down.
		  sb.append("ul {");
		  sb.append("list-style-type:none;");
		  sb.append("}");
		  sb.append("");
		  sb.append("#container {");
		  sb.append("");
		  sb.append("margin:0 auto;");
		  sb.append("padding-top:20px;");
		  sb.append("");
		  sb.append("}");
		  sb.append(".paper {");
		  sb.append("position:relative;");
		  sb.append("width:450px;");
		  sb.append("background-color:#faf8e5;");
		  sb.append("border:1px solid #e3e3e3;");
		  sb.append("");
		  sb.append("}");
		  sb.append(".red-line {");
		  sb.append("height:550px;");
		  sb.append("width:1px;");
		  sb.append("background-color:#ef8b8b;");
		  sb.append("float:left;");
		  sb.append("margin-left:4px;");
		  sb.append("}");
		  sb.append(".first {");
		  sb.append("margin-left:40px;");
		  sb.append("}");
		  sb.append("ul#lines {");
		  sb.append("margin-top:0px;");
		  sb.append("}");
		  sb.append("ul#lines li {");
		  sb.append("height:18px;");
		  sb.append("line-height:28px;");
		  sb.append("color:#4d84c8;");
		  sb.append("font-family:Georgia;");
		  sb.append("font-style:italic;");
		  sb.append("font-size:16px;");
		  sb.append("");
		  sb.append("border-top:1px solid #f2f0df;");
		  sb.append("padding-left:50px;");
		  sb.append("}");
		  sb.append(".tape{");
		  sb.append("position:absolute;");
		  sb.append("top:-15px; right:160px;");
		  sb.append("width: 130px;");
		  sb.append("height: 35px;");
		  sb.append("background-color:#E6E6E6;");
		  sb.append("opacity:0.6;");
		  sb.append("border-left: 1px dashed rgba(0, 0, 0, 0.1);");
		  sb.append("border-right: 1px dashed rgba(0, 0, 0, 0.1);");
		  sb.append("-webkit-box-shadow: 0px 0px 1px 0px #cccccc;");
		  sb.append("-moz-box-shadow: 0px 0px 1px 0px #cccccc;");
		  sb.append("box-shadow: 0px 0px 1px 0px #cccccc;");
		  sb.append("-webkit-transform: rotate(-2deg) skew(0,0) translate(0%,-5px);");
		  sb.append("-moz-transform: rotate(-2deg) skew(0,0) translate(0%,-5px);");
		  sb.append("-o-transform: rotate(-2deg) skew(0,0) translate(0%,-5px);");
		  sb.append("transform: rotate(-2deg) skew(0,0) translate(0%,-5px);");
		  sb.append("}");
		  
		  
		  sb.append(".left-shadow{");
		  sb.append("width: 90px;");
		  sb.append("height: 90px;");
		  sb.append("bottom:-5px; left:-12px;");
		  sb.append("position:absolute;");
		  sb.append("z-index:-6;");
		  sb.append("display: inline-block;");
		  sb.append("-webkit-box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("-moz-box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("-moz-transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("-webkit-transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("-o-transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("-ms-transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("transform: scale(1) rotate(274deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("}");
		  sb.append(".right-shadow{");
		  sb.append("width: 90px;");
		  sb.append("height: 90px;");
		  sb.append("bottom:-13px; right:-4px;");
		  sb.append("position:absolute;");
		  sb.append("z-index:-6;");
		  sb.append("display: inline-block;");
		  sb.append("-webkit-box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("-moz-box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("box-shadow: -10px -10px 10px rgba(0, 0, 0, 0.4);");
		  sb.append("-moz-transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("-webkit-transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("-o-transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("-ms-transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("transform: scale(1) rotate(184deg) translate(20px, 25px) skew(9deg, 0deg);");
		  sb.append("}");
		  sb.append("");
		  sb.append("/*Stick Notes CSS END*/");
		  sb.append("");
		  sb.append("");
		  // Unvisited links are bold blue; this stylesheet gives no :visited rule.
		  sb.append("a:link { color: #1079FF; font-weight: bold;}");
		  sb.append("");
		  sb.append("div.law { text-align: center;}");
		  // hlist and slist are both 18px Arial; hlist is bold grey with 6px vertical padding,
		  // slist darker with 10px.
		  sb.append("div.hlist {color: #696969; font-weight:bold; font-family: arial, sans-serif;font-size:18px;padding-top:6px;padding-bottom:6px;}");
		  sb.append("div.slist {color:#484848; font-family: arial, sans-serif;font-size:18px;padding-top:10px;padding-bottom:10px;}");
		  // dlist has no div prefix or dot, so it is a type selector for elements named dlist.
		  sb.append("dlist {color: #696969;font-family: arial, sans-serif;font-size:12px;padding-top:6px;padding-bottom:6px;}");
		  sb.append("div.dag { font-weight:bold; font-family: Courier-Bold;color: #696969;font-size:18px;}");
		  sb.append("");
		  sb.append("");
		  // cls is bold black Arial; cls1, cls2, cls3 and cls5 share #484848 text and a
		  // text-shadow and differ in left padding and weight; cls4 is bold red Courier-Bold.
		  sb.append("div.cls  { color:black; font-weight:bold; font-family: arial, sans-serif;}");
		  sb.append("div.cls1 { text-decoration: none; color: #484848; font-weight: bold; padding: 0px 0px 0px 0px; text-shadow:0px -1px -1px #efefef;}");
		  sb.append("");
		  sb.append("div.cls2 { text-decoration: none; color: #484848; padding: 0 0 0 5px; text-shadow:0px -1px -1px #efefef;}");
		  sb.append("div.cls3 { text-decoration: none; color: #484848; padding: 0 0 0 5px; text-shadow:0px -1px -1px #efefef;}");
		  sb.append("div.cls4 { font-weight:bold; font-family: Courier-Bold;color:#FF0000;}");
		  sb.append("div.cls5 { text-decoration: none; color: #484848; padding: 0; text-shadow:0px -1px -1px #efefef;}");
		  // A grey bar with left-aligned grey text, rounded top corners only (3px 3px 0 0) and a
		  // 3px shadow; overflow:hidden clips content that does not fit, and the commented-out
		  // letter-spacing stays in the output as a CSS comment.
		  sb.append("div.cls6 { background-color: #ebebeb;");
		  sb.append("margin: 0;");
		  sb.append("color: #696969;");
		  sb.append("/*letter-spacing: 1px;*/");
		  sb.append("overflow:hidden;");
		  sb.append("vertical-align: middle;");
		  sb.append("text-align: left;");
		  sb.append("padding-left: 15px;");
		  sb.append("box-shadow: 0 0 3px #888;");
		  sb.append("-moz-box-shadow: 0 0 3px #888;");
		  sb.append("-webkit-box-shadow: 0 0 3px #888;");
		  sb.append("border: 0 solid red;");
		  sb.append("border-radius: 3px 3px 0 0;}");
		  
		  sb.append("");
		  sb.append("div.clsBLB {  font-family: Courier; font-size:12px;color:#2B1B17;}");
		  sb.append("");
		  
		  // Each _A class sets only black text; if a div carries both cls2 and cls2_A, the two
		  // div.class selectors weigh the same and the _A rule wins by coming later, while cls2's
		  // padding and shadow stay.
		  sb.append("div.cls1_A { color:#000000;}");
		  sb.append("div.cls2_A { color:#000000;}");
		  sb.append("div.cls3_A { color:#000000;}");
		  sb.append("div.cls4_A { color:#000000;}");
		  sb.append("div.cls5_A { color:#000000;}");
		  sb.append("div.cls6_A { color:#000000;}");
		  sb.append("");
		  // The iPad set mirrors the cls set: cls1iPad, cls2iPad, cls3iPad and cls5iPad are all
		  // bold, and the second and third pad 20px where cls2 and cls3 pad 5px.
		  sb.append("div.lawiPad  {  text-align: center;}");
		  sb.append("div.clsiPad  {  color:black; font-weight:bold; font-family: arial, sans-serif;}");
		  sb.append("div.cls1iPad {  text-decoration: none; color: #484848; font-weight: bold; padding: 0px 0px 0px 0px; text-shadow:0px -1px -1px #efefef;}");
		  sb.append("div.cls2iPad {  text-decoration: none; color: #484848; font-weight: bold; padding: 0 0 0 20px; text-shadow:0px -1px -1px #efefef;}");
		  sb.append("div.cls3iPad {  text-decoration: none; color: #484848; font-weight: bold; padding: 0 0 0 20px; text-shadow:0px -1px -1px #efefef;}");
		  sb.append("div.cls4iPad {  font-weight:bold; font-family: Courier-Bold;color:#FF0000;}");
		  sb.append("div.cls5iPad {  text-decoration: none; color: #484848; font-weight: bold; padding: 0; text-shadow:0px -1px -1px #efefef;}");
		  // Like cls6 but with no grey background, a fixed 28px line height and 16px text.
		  sb.append("div.cls6iPad {");
		  sb.append("");
		  sb.append("margin: 0;");
		  sb.append("color: #696969;");
		  sb.append("/*letter-spacing: 1px;*/");
		  sb.append("overflow:hidden;");
		  sb.append("line-height: 28px;");
		  sb.append("vertical-align: middle;");
		  sb.append("text-align: left;");
		  sb.append("padding-left: 15px;");
		  sb.append("box-shadow: 0 0 3px #888;");
		  sb.append("-moz-box-shadow: 0 0 3px #888;");
		  sb.append("-webkit-box-shadow: 0 0 3px #888;");
		  sb.append("border: 0 solid red;");
		  sb.append("border-radius: 3px 3px 0 0;");
		  sb.append("font-size:16px;}");
		  sb.append("");
		  sb.append("div.clsiPadBLB {  font-family: Courier; font-size:12px;color:#2B1B17;}");
		  sb.append("");
		  sb.append("span.tvnsCN {color:black;font-weight:bold;}");
		  sb.append("span.tvnsCP { text-align:justify;}");
		  sb.append("");
		  // Superscript and subscript spans shrink to xx-small and align to the top or bottom of
		  // the line box.
		  sb.append("span.tvnsSup {font-size:xx-small; vertical-align:top;}");
		  sb.append("span.tvnsSub {font-size:xx-small; vertical-align:bottom;}");
		  sb.append("");
		  // tvnSpace adds 10pt of left padding before the span's content.
		  sb.append("span.tvnSpace {padding-left: 10pt; }");
		  sb.append("span.centered{text-align: center;}");
		  sb.append("");
		  // The tvnd div classes indent only by left padding: 20pt for tvndCSS and tvndCSP, 15pt
		  // for tvndCSSP and 10pt for tvndCP and tvndCSSSP.
		  sb.append("div.tvndCSS {padding-left: 20pt;}");
		  sb.append("div.tvndCP { padding-left: 10pt; }");
		  sb.append("");
		  sb.append("");
		  
		  sb.append("div.tvndCSP { padding-left: 20pt; }");
		  sb.append("div.tvndCSSP { padding-left: 15pt; }");
		  sb.append("div.tvndCSSSP { padding-left: 10pt; }");
		  sb.append("");
		  sb.append("a.tvnaCSN {font-style:italic}");
		  sb.append("");
		  sb.append("");
		  // h2 is small grey bold text at 12px with 20px padding on every side.
		  sb.append("h2 {font-size: 12px;");
		  sb.append("text-decoration: none; color: #666666; font-weight: bold; padding: 20px 20px 20px 20px; text-shadow:0px -1px -1px #efefef;");
		  sb.append("}");
		  // clear: both makes each paragraph start below any floated div.left or div.right before
		  // it. The margins set here are replaced later: p margins become 0.5em further down and
		  // then 0 in the p{margin: 0em} rule, so that last rule decides.
		  sb.append("p");
		  sb.append("{");
		  sb.append("margin-top:0em;");
		  sb.append("margin-bottom: 0em;");
		  sb.append("clear: both;");
		  sb.append("}");
		  // Zeroes vertical margins on every div, including the note divs from the sticky block.
		  sb.append("div");
		  sb.append("{");
		  sb.append("margin-top: 0em;");
		  sb.append("margin-bottom: 0em;");
		  sb.append("}");
		  // A left float 85% wide with a 1.67em gap on its right, paired with div.right floating
		  // right-aligned text; the paragraphs that follow clear both floats.
		  sb.append("div.left");
		  sb.append("{");
		  sb.append("float: left;");
		  sb.append("width: 85%;");
		  sb.append("margin-top: 0em;");
		  sb.append("margin-right: 1.67em;"); 
		  sb.append("padding-top: 0em;");
		  sb.append("padding-right: 1em;");
		  sb.append("}");
		  sb.append("div.right");
		  sb.append("{");
		  sb.append("float: right;");
		  sb.append("text-align: right;");
		  sb.append("margin-top: 0em;"); 
		  sb.append("padding-top: 0em;");
		  sb.append("padding-right:2em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("div.Note {font-style:italic}");
		  sb.append("");
		  // Sets spacing only, so list-style stays none from the sticky block's ul rule; the next
		  // lines add 0.5em above and below.
		  sb.append("ul {margin-left: 0; padding-left:0.75em; }");
		  // These two p margin rules are overridden by the later p{margin: 0em} rule of the same
		  // specificity, so paragraphs end with zero margins; moving that later rule above these
		  // would give 0.5em margins instead.
		  sb.append("p  {margin-top: 0.5em}");
		  sb.append("p  {margin-bottom: 0.5em}");
		  sb.append("ul {margin-top: 0.5em}");
		  sb.append("ul {margin-bottom: 0.5em}");
		  // p400 and p401 are type selectors for elements with those tag names; p400 uses white
		  // text and p401 black, both bold, centred Arial.
		  sb.append("p400 { color:white; font-weight:bold;font-size:14px; font-family: arial, sans-serif; text-align: center;}");
		  sb.append("p401 { color:black; font-weight:bold;font-size:14pt; font-family: arial, sans-serif; text-align: center;}");
		  // The h3 rule that follows is a centred heading with a hanging indent: padding-left 2em
		  // shifts the box right and text-indent -2em pulls the first line back, so the first line
		  // starts 2em left of any wrapped lines.
		  sb.append("");
// h3
		  sb.append("h3{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  // This and the next nine h3 class rules, through reorganizationplan-subhead, repeat the
		  // base h3 declarations exactly, so they render like a plain h3; giving one a different
		  // value is how to change that heading alone.
		  sb.append("h3.subchapter-head{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("h3.chapter-head{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("h3.subpart-head{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("h3.part-head{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("h3.subtitle-head{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("h3.title-head{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  sb.append("h3.subdivision-head{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("h3.division-head{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("h3.analysis-subhead{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("h3.reorganizationplan-subhead{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 50px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Section headings break from the centred pattern: left-aligned, 10px top margin instead
		  // of 50px plus 1.5em top padding, keeping the 2em hanging indent.
		  sb.append("h3.section-head{");
		  sb.append("text-align: left;");
		  sb.append("padding-top: 1.5em;");
		  sb.append("margin-top: 10px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  // Also matches the base h3 rule, so it keeps the 2em hanging indent, while its own .5em
		  // margins replace the 50px top and 3px bottom ones.
		  sb.append("h3.formula{");
		  sb.append("text-align: center;");
		  sb.append("font-weight: normal;");
		  sb.append("font-size: 12pt;");
		  sb.append("margin-top: .5em;");
		  sb.append("margin-bottom: .5em;");
		  sb.append("}");
		  sb.append("");
//h4
		  sb.append("");
		  // Base h4 is centred small caps with the same 2em hanging indent as h3 but only 10px
		  // above; the class rules below override parts of it.
		  sb.append("h4{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 10px;");
		  sb.append("margin-bottom: 3px;");
		  sb.append("font-variant: small-caps;");
		  sb.append("text-indent: -2em;");
		  sb.append("padding-left: 2em;");
		  sb.append("margin-left: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // note-head keeps every base h4 setting and only sets 11pt text.
		  sb.append("h4.note-head{");
		  sb.append("font-size: 11pt;");
		  sb.append("}");
		  sb.append("");
		  // Raises the top margin to 12px and drops bold weight; as an h4 it stays in small caps
		  // with the hanging indent.
		  sb.append("h4.analysis-subhead{");
		  sb.append("text-align: center;");
		  sb.append("margin-top: 12px;");
		  sb.append("font-weight: normal;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  // From subsection down to subsubclause, each level sets normal caps, bold, left
		  // alignment and a background colour, and the left margin grows by 1em per level from 0
		  // to 5em. Here padding 1em and text-indent -1em put the first line at 0 and wrapped
		  // lines at 1em.
		  sb.append("h4.subsection-head{");
		  sb.append("font-variant: normal;");
		  sb.append("font-weight: bold;");
		  sb.append("text-align: left;"); 
		  sb.append("margin-top: 7px;");
		  sb.append("padding-left: 1em;");   
		  sb.append("text-indent: -1em;");
		  sb.append("margin-left: 0em;");
		  sb.append("background: pink;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // paragraph-head sets no text-indent, so it keeps the base h4 value of -2em: with margin
		  // 1em and padding 2em its first line starts at 1em and wrapped lines at 3em.
		  sb.append("h4.paragraph-head{");
		  sb.append("font-variant: normal;");
		  sb.append("font-weight: bold;");
		  sb.append("text-align: left;");
		  sb.append("margin-top: 7px;");
		  sb.append("margin-left: 1em;"); 
		  sb.append("padding-left: 2em;");
		  sb.append("background: white;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  // Margin 2em plus padding 1em minus indent 1em: the first line starts at 2em, wrapped
		  // lines at 3em.
		  sb.append("h4.subparagraph-head{");
		  sb.append("font-variant: normal;");
		  sb.append("font-weight: bold;");
		  sb.append("text-align: left;");
		  sb.append("margin-top: 7px;");
		  sb.append("");
		  sb.append("padding-left: 1em;");  
		  sb.append("text-indent: -1em;");
		  sb.append("margin-left: 2em;");
		  sb.append("background: grey;");
		  sb.append("}");
		  sb.append("");
		  // Margin 3em with the same 1em hang: first line at 3em, wrapped lines at 4em.
		  sb.append("h4.clause-head{");
		  sb.append("font-variant: normal;");
		  sb.append("font-weight: bold;");
		  sb.append("text-align: left;");
		  sb.append("margin-top: 7px;");
		  sb.append("text-indent: -1em;");
		  sb.append("margin-left: 3em;");   
		  sb.append("padding-left: 1em;");
		  sb.append("background: blue;");
		  sb.append("}");
		  sb.append("");
		  // Margin 4em: first line at 4em, wrapped lines at 5em.
		  sb.append("h4.subclause-head{");
		  sb.append("font-variant: normal;");
		  sb.append("font-weight: bold;");
		  sb.append("text-align: left;");
		  sb.append("margin-top: 7px;");
		  sb.append("padding-left: 1em;");  
		  sb.append("text-indent: -1em;");
		  sb.append("margin-left: 4em;");
		  sb.append("background: yellow;");
		  sb.append("}");
		  sb.append("");
		  // Margin 5em: first line at 5em, wrapped lines at 6em; the background matches
		  // subclause-head.
		  sb.append("h4.subsubclause-head{");
		  sb.append("font-variant: normal;");
		  sb.append("font-weight: bold;");
		  sb.append("text-align: left;");
		  sb.append("margin-top: 7px;");
		  sb.append("padding-left: 1em;");
		  sb.append("text-indent: -1em;");
		  sb.append("margin-left: 5em;"); 
		  sb.append("background: yellow;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  // Smaller, left-aligned, normal-weight sub-heading at 90% size; as an h4 it keeps small
		  // caps and the 2em hanging indent.
		  sb.append("h4.note-sub-head{");
		  sb.append("text-align: left;");
		  sb.append("margin-top: 7px;");
		  sb.append("font-size: 90%;");
		  sb.append("font-weight: normal;");
		  sb.append("}");
// h5
		  sb.append("");
		  // Centred normal-weight subheading for h5 elements with this class.
		  sb.append("h5.paytable-subhead{");
		  sb.append("text-align: center;");
		  sb.append("margin: none;");
		  sb.append("font-weight: normal;");
		  sb.append("}");
		  sb.append("");
		 
		  sb.append("");
		  // This later p rule wins over the earlier ones for padding, margin and text-indent,
		  // giving every paragraph zero margins and a 1em first-line indent; the class rules below
		  // build on it.
		  sb.append("p{");
		  sb.append("padding: 0em;");
		  sb.append("margin: 0em;");
		  sb.append("text-indent: 1em;");
		  sb.append("}");
		  sb.append("");
		  // The statutory-body-Nem classes step the left margin by 1em per level from 1em to 5em
		  // and keep the 1em first-line indent, so the 3em one starts its first line at 4em.
		  sb.append("p.statutory-body-1em{");
		  sb.append("margin-left: 1em;");
		  sb.append("text-indent: 1em;");
		  sb.append("}");	
		  sb.append("");
		  sb.append("p.statutory-body-2em{");
		  sb.append("margin-left: 2em;"); 
		  sb.append("text-indent: 1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.statutory-body-3em{");
		  sb.append("margin-left: 3em;");
		  sb.append("text-indent: 1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.statutory-body-4em{");
		  sb.append("margin-left: 4em;"); 
		  sb.append("text-indent: 1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.statutory-body-5em{");   
		  sb.append("margin-left: 5em;");
		  sb.append("text-indent: 1em;");
		  sb.append("}");
		  sb.append("");		  
		  // Hanging indent: padding 2em and text-indent -2em put the first line flush at 0 and
		  // wrapped lines at 2em.
		  sb.append("p.statutory-body-flush0_hang2{");
		  sb.append("padding-left: 2em;");  
		  sb.append("text-indent: -2em;");
		  sb.append("}");
		  sb.append("");  
		  // An empty CSS comment in the output; it has no effect.
		  sb.append("/**/");
		  // padding 3em with text-indent -1em puts the first line at 2em and wrapped lines at 3em.
		  sb.append("p.statutory-body-flush2_hang3{");
		  sb.append("padding-left: 3em;");    
		  sb.append("text-indent: -1em;"); 
		  sb.append("}");
		  sb.append("");	
		  // text-indent 0 cancels the base p indent, so every line of these block paragraphs
		  // starts at the 1em or 4em padding.
		  sb.append("p.statutory-body-block-1em{");
		  sb.append("padding-left: 1em;");    
		  sb.append("text-indent:0em;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.statutory-body-block-4em{");
		  sb.append("padding-left: 4em;");    
		  sb.append("text-indent:0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  sb.append("/*USC 28A */");
		  // Right-aligned with 4em kept clear on the right and half an em above; text-indent 0
		  // cancels the base 1em indent.
		  sb.append("p.statutory-body-block-2em-right{");
		  sb.append("padding-right: 4em;");
		  sb.append("margin-top: .5em;");   
		  sb.append("text-align: right;");
		  sb.append("text-indent: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");  
		  // Note paragraphs use 11pt text; the numbered variants pair each margin with an indent
		  // 1em larger, so note-body-2em starts its first line at 2em + 3em = 5em and wraps at
		  // 2em.
		  sb.append("p.note-body{");
		  sb.append("font-size: 11pt;");
		  sb.append("text-indent: 1em;");
		  sb.append("}");
		  sb.append("");
		 
		  sb.append("p.note-body-1em{");
		  sb.append("font-size: 11pt;");
		  sb.append("margin-left: 1em;");
		  sb.append("text-indent: 2em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.note-body-2em{");
		  sb.append("font-size: 11pt;");
		  sb.append("margin-left: 2em;"); 
		  sb.append("text-indent: 3em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.note-body-3em{");
		  sb.append("font-size: 11pt;");
		  sb.append("margin-left: 3em;");
		  sb.append("text-indent: 4em;");
		  sb.append("}");
		  sb.append("");
		  // Same pattern as the other note-body levels, plus a light green background.
		  sb.append("p.note-body-4em{");
		  sb.append("background: lightgreen;");
		  sb.append("font-size: 11pt;");
		  sb.append("margin-left: 4em;"); 
		  sb.append("text-indent: 5em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.note-body-5em{");   
		  sb.append("font-size: 11pt;");
		  sb.append("margin-left: 5em;");
		  sb.append("text-indent: 6em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Hanging note variants at 11pt: flush0_hang1 puts the first line at 0 and wraps at 1em.
		  sb.append("p.note-body-flush0_hang1{"); 
		  sb.append("font-size: 11pt;");
		  sb.append("padding-left: 1em;");  
		  sb.append("text-indent: -1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // padding 4em with text-indent -4em: first line at 0, wrapped lines at 4em.
		  sb.append("p.note-body-flush0_hang4{"); 
		  sb.append("font-size: 11pt;");
		  sb.append("padding-left: 4em;");  
		  sb.append("text-indent: -4em;");
		  sb.append("}");		  
		  sb.append("");
		  // padding 4em with text-indent -1em: first line at 3em, wrapped lines at 4em.
		  sb.append("p.note-body-flush3_hang4{"); 
		  sb.append("font-size: 11pt;");
		  sb.append("padding-left: 4em;");  
		  sb.append("text-indent: -1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Block note text at 11pt with no first-line indent.
		  sb.append("p.note-body-block{"); 
		  sb.append("font-size: 11pt;"); 
		  sb.append("text-indent: 0em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Italic only; margins and indent come from the base p rule.
		  sb.append("p.futureamend-note-body{"); 
		  sb.append("font-style: italic;");   
		  sb.append("}"); 
		  sb.append("");
		  // Source credit paragraphs sit 5px below the text above with no indent.
		  sb.append("p.source-credit{");
		  sb.append("margin-top: 5px;");
		  sb.append("margin-left: 0em;");
		  sb.append("text-indent: 0em;");
		  sb.append("}");
		  sb.append("");
		  // Signature styles align right with 1em below; presidential and chief-justice ones add
		  // small caps.
		  sb.append("p.presidential-signature{");
		  sb.append("text-align: right;");
		  sb.append("margin-bottom: 1em;");
		  sb.append("font-variant: small-caps;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.chief-justice-signature{");
		  sb.append("text-align: right;");
		  sb.append("margin-bottom: 1em;");
		  sb.append("font-variant: small-caps;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.presidential-signature{");
		  sb.append("text-align: right;");
		  sb.append("margin-bottom: 1em;");
		  sb.append("font-variant: small-caps;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.signature{");
		  sb.append("text-align: right;");
		  sb.append("margin-bottom: 1em;");
		  sb.append("}");
		  sb.append("");
		  // Centred italic line with 2em of space below.
		  sb.append("p.usc-title-ital-spanner{");
		  sb.append("text-align: center;");
		  sb.append("font-style: italic;");
		  sb.append("margin-bottom: 2em;");
		  sb.append("}");
		  sb.append("");
		  // Paired form lines: left ones indent 4em, right ones align right with 4em kept clear.
		  sb.append("p.usc28aForm-left{");
		  sb.append("padding-left: 4em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("p.usc28aForm-right{");
		  sb.append("text-align: right;");
		  sb.append("padding-right: 4em; ");
		  sb.append("}");
		  sb.append("");
		  // Footnotes get a 1em margin on every side and italic text.
		  sb.append("p.footnote{");
		  sb.append("margin: 1em;");   
		  sb.append("font-style: italic;");   
		  sb.append("}"); 					
		  sb.append("");
		  sb.append("");
		  // Only spans with class monospaced that sit inside a paragraph switch to a monospace
		  // font.
		  sb.append("p span.monospaced{");
		  sb.append("font-family: monospace;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // cap-smallcap is a type selector, so it matches elements named cap-smallcap.
		  sb.append("cap-smallcap{");
		  sb.append("font-variant: small-caps;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  // The last declaration before a closing brace may omit its semicolon, so font-size:
		  // 1.05em is read correctly; a declaration added after it would need a semicolon between
		  // them.
		  sb.append("caption{");
		  sb.append("margin: .25em;");
		  sb.append("text-align: center;");
		  sb.append("");
		  sb.append("font-size: 1.05em");
		  sb.append("}");
		  sb.append("");
		  // Every table gets a light blue background, solid black borders with left and right
		  // removed, 650px width and 12pt text; the class rules below narrow or add to this.
		  sb.append("table{");
		  sb.append("background: lightblue;");
		  sb.append("border-style: solid;");
		  sb.append("border-color: black;");
		  sb.append("border-top-width: 1;");
		  sb.append("border-bottom-width:  1;");
		  sb.append("border-right: none;");
		  sb.append("border-left: none;");
		  sb.append("margin-top: 1em;");
		  sb.append("margin-bottom: 2em;");
		  sb.append("width:650px;");
		  sb.append("font-size: 12pt;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Header cells use normal weight with a 1px solid rule underneath and no side borders.
		  sb.append("table th{");
		  sb.append("font-weight: normal;");
		  sb.append("border-top: 5px;");
		  sb.append("border-bottom: 1px solid;");
		  sb.append("border-right: none;");
		  sb.append("border-left:none;");
		  sb.append("}");
		  sb.append("");
		  // Cell text hangs: padding-left 1.25em with text-indent -1em starts the first line at
		  // 0.25em and wraps at 1.25em; vertical-align top lines up cells of different heights.
		  sb.append("table td{");
		  sb.append("padding-right: .5em;");
		  sb.append("padding-left: 1.25em;");  
		  sb.append("text-indent: -1em;");  
		  sb.append("vertical-align: top;");
		  sb.append("}");
		  sb.append("");
		  // Centred subheading cell with 1em above.
		  sb.append("td.tablesubheadingcenter{");
		  sb.append("text-align: center;");
		  sb.append("padding-top:1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("/*Going to need to reconcile usc style tables with this stuff*/");
		  // Applies only inside a table with class usc; its two classes outrank the plain table td
		  // rules.
		  sb.append("table.usc td.tablesubheadingleft{");
		  sb.append("text-align: left;");
		  sb.append("padding-top:1em;");
		  sb.append("padding-left:1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Generic right and left cells, aligned to their side with 2em kept clear; inside usc
		  // tables the later table.usc td.left rule outranks the left one and gives 1em instead.
		  sb.append("table td.right{");
		  sb.append("text-align:right;");
		  sb.append("padding-right: 2em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table td.left{");
		  sb.append("text-align:left;");
		  sb.append("padding-left: 2em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Two equal columns with a vertical rule on the left cell's right edge; this td.right
		  // rule outranks table td.right, so its text aligns left instead of right.
		  sb.append("table.uscdispo2col td.right{");
		  sb.append("width: 50%;");  
		  sb.append("text-align: left;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscdispo2col td.left{");
		  sb.append("width: 50%;");
		  sb.append("border-right: 1px solid;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscdispo2col td.right{");
		  sb.append("width: 50%;");
		  sb.append("text-align: left;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Three columns of 17%, 66% and 17% add up to 100% of the table width; the middle cell
		  // has rules on both sides.
		  sb.append("table.uscdispo3col{");
		  sb.append("border-style: solid;");
		  sb.append("border-color: black;");
		  sb.append("border-top-width: 1;");
		  sb.append("border-bottom-width: 1;");
		  sb.append("border-right: none;");
		  sb.append("border-left: none;");
		  sb.append("margin-top: 1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscdispo3col td.left{");
		  sb.append("width: 17%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscdispo3col td.middle{");
		  sb.append("width: 66%;");  
		  sb.append("border-right: 1px solid;");
		  sb.append("border-left: 1px solid;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscdispo3col td.right{");
		  sb.append("width: 17%;");
		  sb.append("text-align: right;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // History tables: columns of 20%, 35% and 45% add to 100%, and paragraphs inside hang by
		  // -1em instead of the base 1em indent.
		  sb.append("table.uschistrev{");
		  sb.append("margin-bottom: .6em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uschistrev p{");
		  sb.append("text-indent: -1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.uschistrev td.left{");
		  sb.append("width: 20%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uschistrev td.middle{");
		  sb.append("width: 35%;");  
		  sb.append("border-right: 1px solid;");
		  sb.append("border-left: 1px solid;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uschistrev td.right{");
		  sb.append("width: 45%;");
		  sb.append("text-align: left;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Two equal columns, the right one left-aligned.
		  sb.append("table.uschistrev2col td.left{");
		  sb.append("width: 50%;");
		  sb.append("}");
		  sb.append("");			  
		  sb.append("table.uschistrev2col td.right{");
		  sb.append("width: 50%;");
		  sb.append("text-align: left;");
		  sb.append("}");
		  sb.append("");
// Flag	  
		  sb.append("");
		  sb.append("");
		  // Flag dimension tables: a 70% label column and two 15% right-aligned columns, 100% in
		  // total, with rules either side of the middle one.
		  sb.append("table.uscflagdimensions{");
		  sb.append("margin-bottom: .6em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.uscflagdimensions td.left{");
		  sb.append("width: 70%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscflagdimensions td.middle{");
		  sb.append("width: 15%;");
		  sb.append("border-right: 1px solid;");
		  sb.append("border-left: 1px solid;");
		  sb.append("text-align: right;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscflagdimensions td.right{");
		  sb.append("width: 15%;");
		  sb.append("text-align: right;");
		  sb.append("}");	
		  
		// Flag	  
		  sb.append("");
		  sb.append("");
		  // Each header cell gets a left rule; the id rule below removes it from the cell with id
		  // row0col0.
		  sb.append("table.uscflagimagetable{");
		  sb.append("margin-bottom: .6em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscflagimagetable th{");
		  sb.append("border-left: 1px solid;");
		  sb.append("}");
		  sb.append("");
		  // The id selector outranks the class-only th rule above, so only that one cell loses its
		  // left border.
		  sb.append("table.uscflagimagetable th#row0col0{");
		  sb.append("border-left: none;");	  
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // Cells of 10% each; middle and right cells align right with a left rule.
		  sb.append("table.uscflagimagetable td.left{");
		  sb.append("width: 10%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscflagimagetable td.middle{");
		  sb.append("width: 10%;");
		  sb.append("");
		  sb.append("border-left: 1px solid;");
		  sb.append("text-align: right;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscflagimagetable td.right{");
		  sb.append("width: 10%;");
		  sb.append("text-align: right;");
		  sb.append("border-left: 1px solid;");
		  sb.append("");
		  sb.append("}");	  
		  
		  
// 2 column no head
		  sb.append("");
		  sb.append("");
		  // Two-column tables without a header: the left column takes 65% with the same padding as
		  // plain table cells, and the right column aligns right with 2em clear.
		  sb.append("table.usc2colnohead{");
		  sb.append("margin-bottom: .5em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.usc2colnohead td.right{"); 
		  sb.append("padding-right: 2em;");
		  sb.append("text-align: right;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.usc2colnohead td.left{");
		  sb.append("padding-right: .5em;");
		  sb.append("padding-left: 1.25em;");
		  sb.append("width: 65%;");
		  sb.append("vertical-align: top;");
		  sb.append("}"); 
		  sb.append("");
		  // Left-justified variant: headers align left, right cells hang with padding-left 2.5em
		  // and text-indent -1em so the first line starts at 1.5em, and left2em cells get 2.25em
		  // left and 3.5em right padding.
		  sb.append("table.usc2colnoheadleftjustify th{");
		  sb.append("text-align: left;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.usc2colnoheadleftjustify td.right{");
		  sb.append("padding-right: .5em;");
		  sb.append("padding-left: 2.5em;");
		  sb.append("text-indent: -1em;");
		  sb.append("text-align: left;");
		  sb.append("vertical-align: top;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.usc2colnoheadleftjustify td.left2em{");
		  sb.append("padding-right: 3.5em;");
		  sb.append("padding-left: 2.25em;");
		  sb.append("");
		  sb.append("vertical-align: top;");
		  sb.append("}"); 
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  // Text-style two-column table with no borders on the table or its headers; the left
		  // column is fixed at 147px.
		  sb.append("table.usc2colnohead-text{");
		  sb.append("margin-bottom: .5em;");
		  sb.append("border: none;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.usc2colnohead-text th{");
		  sb.append("border: none;");	  
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.usc2colnohead-text td.right{");
		  sb.append("padding-right: .5em;");
		  sb.append("padding-left: 1.25em;");
		  sb.append("");
		  sb.append("text-align: left;");
		  sb.append("vertical-align: top;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.usc2colnohead-text td.left{");
		  sb.append("padding-right: .5em;");
		  sb.append("padding-left: 1.25em;");
		  sb.append("");
		  sb.append("width: 147px;");
		  sb.append("vertical-align: top;");
		  sb.append("}"); 
		  sb.append("");
		  sb.append("");
		  // Pay schedule tables use 9pt top-aligned text, with centred headers and right-aligned
		  // cells.
		  sb.append("table.uscpayschedule{");
		  sb.append("margin-bottom: .5em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.uscpayschedule th{");	  
		  sb.append("vertical-align: top;");
		  sb.append("font-size: 9pt;");
		  sb.append("text-align: center;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.uscpayschedule td{");
		  sb.append("vertical-align: top;");  
		  sb.append("font-size: 9pt;");
		  sb.append("text-align: right;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  
		  // A second rule with this same selector follows; where both set a property the later
		  // wins, so these cells end left-aligned with a 1em first-line indent, while the 9pt size
		  // and 1em left padding come from this one.
		  sb.append("table.uscpayschedule td.left2em{"); 
		  sb.append("vertical-align: top;");
		  sb.append("font-size: 9pt;");
		  sb.append("text-align: right;");
		  sb.append("padding-left: 1em;");
		  sb.append("}");
		  sb.append("");
		  // Left cells align left, outranking the table-wide right alignment of
		  // table.uscpayschedule td.
		  sb.append("table.uscpayschedule td.left{"); 
		  sb.append("text-align: left;");
		  sb.append("vertical-align: top;");
		  sb.append("}");
		  sb.append("");		  
		  sb.append("");
		  sb.append("table.uscpayschedule td.left2em{"); 
		  sb.append("text-align: left;");
		  sb.append("vertical-align: top;");
		  sb.append("text-indent: 1em;");
		  sb.append("}");
		  sb.append("");		  
		  sb.append("");
		  // Cells of usc tables hide their borders and use 1px vertical and 5px side padding.
		  sb.append("table.usc td{");
		  sb.append("border-style: hidden;");
		  sb.append("padding: 1px;");
		  sb.append("padding-left: 5px;");
		  sb.append("padding-right: 5px;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.usc th.col2{");
 		  sb.append("/* border-bottom: 1px solid;*/");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  // col1, I01 and I22 cells are each 17% wide; with colmiddle at 66% and colright at 17% a
		  // three-column row totals 100%.
		  sb.append("table.usc td.col1{");
		  sb.append("width: 17%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.usc td.I01{");
		  sb.append("width: 17%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.usc td.I22{");
		  sb.append("width: 17%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
// middle
		  sb.append("");
		  // The border-right and border-left shorthands set the style back to solid on these two
		  // sides, overriding the hidden style from table.usc td.
		  sb.append("table.usc td.colmiddle{");
		  sb.append("width: 66%;");
		  sb.append("border-right: 1px solid;");
		  sb.append("border-left: 1px solid;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.usc td.colright{");
		  sb.append("width: 17%;");
		  sb.append("text-align: right;");
		  sb.append("");
		  sb.append("}");
		  // Inside usc tables left cells get 1em left padding, and middle and right cells align
		  // right with 1em kept clear; these outrank the generic table td.left and td.right rules.
		  sb.append("table.usc td.left{");
		  sb.append("padding-left:1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.usc td.middle{");
		  sb.append("text-align:right;");
		  sb.append("padding-right:1em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.usc td.right{");
		  sb.append("text-align:right;");
		  sb.append("padding-right:1em;");
		  sb.append("}");
		  sb.append("");
		  // Deeper indents for usc cells: left2em pads 3em and left4em pads 5em.
		  sb.append("table.usc td.left2em{");
		  sb.append("padding-left:3em;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.usc td.left4em{");
		  sb.append("padding-left:5em;");
		  sb.append("}");
		  sb.append("");
		  
		  
		  
		  // Every cell in these tables is fixed at 217px; the middle one gets side rules and the
		  // right one aligns left.
		  sb.append("table.title45section261to273dispo td{");
		  sb.append("width:217px;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.title45section261to273dispo td.middle{");
		  sb.append("border-right: 1px solid;");
		  sb.append("border-left: 1px solid;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.title45section261to273dispo td.right{");
		  sb.append("text-align:left;");
		  sb.append("");
		  sb.append("}");	  
		  sb.append("");// title-46-section-2101-dispo
		  // Right cells take half the table width and align left.
		  sb.append("table.title46section2101dispo td.right{");
		  sb.append("text-align:left;");
		  sb.append("width: 50%;");
		  sb.append("}");	 
		  
		  // A 600px width that outranks the generic 650px table rule; cells are centred and the
		  // columns below take 25%, 40% and 20%, that is 150px, 240px and 120px, 510px in all.
		  sb.append("table.title48Ch2{");
		  sb.append("width: 600px;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("table.title48Ch2 td{");
		  sb.append("text-align: center;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.title48Ch2 td.left{");
		  sb.append("width: 25%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.title48Ch2 td.middle{");
		  sb.append("width: 40%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.title48Ch2 td.right{");
		  sb.append("width: 20%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  // Three cells of 15%, 15% and 60%; the first two align right, the last aligns left, with
		  // thin rules on the first cell's right and the last cell's left.
		  sb.append("table.title48section1421f td.left{");
		  sb.append("width: 15%;");
		  sb.append("text-align:right;");
		  sb.append("border-right-style: solid;");
		  sb.append("border-right-width:thin;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.title48section1421f td.middle{");
		  sb.append("width: 15%;");
		  sb.append("text-align: right;");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.title48section1421f td.right{");
		  sb.append("width: 60%;");
		  sb.append("text-align: left;");
		  sb.append("border-left-style: solid;");
		  sb.append("border-left-width:thin;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  sb.append("");
		  // Centred cells with a 20% middle column.
		  sb.append("table.title48Section1921 td{");
		  sb.append("");
		  sb.append("text-align: center;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.title48Section1921 td.middle{");
		  sb.append("width: 20%;");
		  sb.append("}");
		  sb.append("");// title-50-section-401-execordertoc-dispo
		  sb.append("");
		  // Right cells take 60% and align left.
		  sb.append("table.title50section401execordertoc td.right{");
		  sb.append("width: 60%;");
		  sb.append("text-align:left;");
		  sb.append("}");
		  sb.append("");// title-50-section-435-dispo
		  sb.append("");
		  // 15% left and 60% middle columns.
		  sb.append("table.title50section435 td.left{");
		  sb.append("width: 15%;");
		  sb.append("}");
		  sb.append("");
		  sb.append("table.title50section435 td.middle{");
		  sb.append("width: 60%;");
		  sb.append("}");
		  sb.append("");
		  
		  
		  
		  // Applies to any paragraph inside any table cell: red, left-aligned text with a -1em
		  // hanging first line. Two type selectors outrank the single p rules, so this indent wins
		  // over their 1em.
		  sb.append("td p{");
		  sb.append("text-indent: -1em;");
		  sb.append("text-align:left;");
		  sb.append("color: red;");
		  sb.append("}");
		  sb.append("");
		  sb.append("");
		  sb.append("br.Q04{");
		  sb.append("");
		  sb.append("}");
		  sb.append("");
		  // Only Q08 line breaks get a declaration here: 1em of bottom padding.
		  sb.append("br.Q08{");
		  sb.append("padding-bottom:1em;");
		  sb.append("}");
		  
		  // Returns the whole stylesheet as one string with no line breaks; nothing is cached, so
		  // it is rebuilt on every call.
		  return sb.toString();
			
	}
}
