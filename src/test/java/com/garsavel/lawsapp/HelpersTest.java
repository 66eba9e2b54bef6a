/*
 * Tests the shared static helpers used by the reader and the database layer. These are CommonUtils
 * for section HTML, titles, breadcrumbs, small string rules and purchase payload checks; the fixed
 * texts in CSSFile and LawProperties; the Base64-based encoders and decoders; and UnZip. Several
 * tests change shared static state, namely the activation flag and the shared Config's purchase
 * and encoding settings. The first test resets the flag in a finally block, so a failed assertion
 * does not leave it set.
 */
package com.garsavel.lawsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.garsavel.lawsapp.common.CSSFile;
import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.common.TVNBase64Encryptor;
import com.garsavel.lawsapp.common.UnZip;
import com.garsavel.lawsapp.db.BookMarkDBHelper;
import com.garsavel.lawsapp.db.DatabaseHelperOrmLite;
import com.garsavel.lawsapp.domain.ZSectionLaw;
import com.garsavel.lawsapp.util.Purchase;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The public helpers, and the text rules the reader rests on. */
public class HelpersTest extends LawTestBase {

	/**
	 * One hundred characters, so the 80 percent cut falls after character 80; the 50-character
	 * prefix below is shown whole.
	 */
	static final String LONG = "0123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789";

	@Test
	public void sectionTextIsCutToEightyPercentOnlyWhenActivationIsOfferedAndUnpaid() {
		// The cut applies only while this flag is on and the full version is not bought.
		LawProperties.hasInAppPurchaseWithActivateOption = true;
		try {
			String cut = CommonUtils.processesSectionDescription(LONG);
			// Exactly the first 80 characters are kept and followed by the italic notice, so
			// character 81 must not appear.
			assertTrue(cut.contains(LONG.substring(0, 80) + "<i>"));
			assertFalse(cut.contains(LONG.substring(0, 81)));
			assertTrue(cut.contains("***  Activate the full version to read the whole text of every section."));
			assertTrue(CommonUtils.processesSectionDescription(LONG.substring(0, 50)).contains(LONG.substring(0, 50) + "</span>"));
			// Once bought, all 100 characters come back even with the flag still on.
			Config.getInstance().setPurchasedAll(true);
			assertTrue(CommonUtils.processesSectionDescription(LONG).contains(LONG + "</span>"));
		} finally {
			LawProperties.hasInAppPurchaseWithActivateOption = false;
		}
		// With the flag reset, the full text is returned.
		assertTrue(CommonUtils.processesSectionDescription(LONG).contains(LONG + "</span>"));
	}

	@Test
	public void sectionTextRewritesLinksAndKeepsLineBreaks() {
		// Leading and trailing spaces are trimmed and the //SECTION link gets the law-app: scheme.
		// Each newline is doubled and one is added after the text, all inside a pre-line span
		// within p. Five br tags follow while unpaid, and only one once bought.
		String html = CommonUtils.processesSectionDescription(" <a href=\"//SECTION?STPO=5\">5</a>\n<p>x</p> ");
		assertEquals("<p><span style=\"white-space: pre-line;\"><a href=\"law-app://SECTION?STPO=5\">5</a>\n\n<p>x</p>\n</span></p>"
				+ "<br/><br/><br/><br/><br/>", html);
		Config.getInstance().setPurchasedAll(true);
		assertTrue(CommonUtils.processesSectionDescription("x").endsWith("</p><br/>"));
	}

	@Test
	public void breadcrumbAndTitleComeFromTheSection() throws Exception {
		startHome();
		ZSectionLaw first = CommonUtils.getSectionLawFromDB("1", RuntimeEnvironment.getApplication());
		// A section at the top level has only the law heading and an empty list in its breadcrumb.
		assertEquals("<h2>1 - Orchard And Garden Code</h2><ul></ul>", CommonUtils.getSectionBreadCrumb(first));
		assertEquals("Sec. 1. Planting Of Fruit Trees", CommonUtils.getSecTitle(first));
		String deep = CommonUtils.getSectionBreadCrumb(CommonUtils.getSectionLawFromDB("118", RuntimeEnvironment.getApplication()));
		// Section 118 sits seven levels down, so its breadcrumb has seven li items; split gives
		// one more piece than there are matches, hence the minus one.
		assertEquals(7, deep.split("<li>").length - 1);
		assertTrue(deep.contains("<li><h4>Sub Ch. 1 - Arches</h4></li><li><h4>Sub Art. 1 - Keystones</h4></li>"));
		// A null section gives an empty breadcrumb, and a blank id finds no section.
		assertEquals("", CommonUtils.getSectionBreadCrumb(null));
		assertEquals(null, CommonUtils.getSectionLawFromDB(" ", RuntimeEnvironment.getApplication()));

		Constructor<ZSectionLaw> constructor = ZSectionLaw.class.getDeclaredConstructor();
		constructor.setAccessible(true);
		// A bare row built by reflection lets the title be checked against chosen text values.
		ZSectionLaw dotted = constructor.newInstance();
		set(dotted, "ZDSECINDEX", "12.");
		set(dotted, "ZECODETITLE", "Sec.");
		set(dotted, "ZFCODEDESC", "STALL & FEES");
		// The title word comes first, the index keeps its single period, and the description is
		// title-cased with its ampersand escaped.
		assertEquals("Sec. 12. Stall &amp; Fees", CommonUtils.getSecTitle(dotted));
	}

	static void set(Object row, String field, String plain) throws Exception {
		Field f = row.getClass().getDeclaredField(field);
		f.setAccessible(true);
		// Values are stored encoded, in the form the getters decode.
		f.set(row, DatabaseHelperOrmLite.encryptBase64(plain));
	}

	@Test
	public void smallTextHelpers() {
		// reWord shortens each level word: Sub Chapter to Sub Ch., Article to Art., Division to
		// Div., and Section to Sec.; a blank string gives an empty one.
		assertEquals("Sub Ch. 2 Art. 4 Div. 1 Sec. 3", CommonUtils.reWord("Sub Chapter 2 Article 4 Division 1 Section 3"));
		assertEquals("", CommonUtils.reWord(" "));
		assertEquals("3,5", CommonUtils.removeLastComma("3,5,"));
		assertEquals("3,5", CommonUtils.removeLastComma("3,5"));
		// Only plain digit strings count as numeric: decimals, signs, empty strings and null all
		// fail.
		assertTrue(CommonUtils.isNumeric("145"));
		assertFalse(CommonUtils.isNumeric("145.6") || CommonUtils.isNumeric("-1") || CommonUtils.isNumeric("") || CommonUtils.isNumeric(null));
		assertEquals("a,b", CommonUtils.arrayListToCSV(java.util.Arrays.asList("a", "b")));
		assertEquals("&lt;b&gt;", CommonUtils.escapeHTML("<b>"));
		// The title goes before an hr, and the (aru1) and (aruD) markers around the body become an
		// opening and a closing div.
		assertEquals("<html><body>&#167; 1<hr/><br/><div>x</div></body></html>", CommonUtils.buildHtmlPage("\u00A7 1".replace("\u00A7", "&#167;"), "(aru1)x(aruD)"));
	}

	@Test
	public void developerPayloadIsPackageAndProduct() {
		// The payload equals the package name followed by the product id, here
		// com.garsavel.lawsapp plus x.
		assertTrue(CommonUtils.verifyDeveloperPayload(new Purchase("x", "com.garsavel.lawsappx", 1)));
		assertFalse(CommonUtils.verifyDeveloperPayload(new Purchase("x", "other", 0)));
		// promo purchases: the all-access product in state 0 passes without a payload
		assertTrue(CommonUtils.verifyDeveloperPayload(new Purchase("com.garsavel.lawsapp.all", null, 0)));
		// The same product with no payload fails in state 1.
		assertFalse(CommonUtils.verifyDeveloperPayload(new Purchase("com.garsavel.lawsapp.all", null, 1)));
	}

	@Test
	public void fixedTexts() {
		assertTrue(CSSFile.getActivateNotice().contains("<div class=\"first stickytext\">Activate to get full version...</div>"));
		assertTrue(CSSFile.getStickNote().startsWith("body{background-color:transparent;}#sticky {"));
		assertTrue(CSSFile.getCSSFile().endsWith("br.Q08{padding-bottom:1em;}"));
		assertTrue(LawProperties.getDisclaimerMsg().contains("<u>DISCLAIMER</u>"));
		String marketing = LawProperties.getAppMarketingText();
		// The marketing text holds the store link exactly twice; a limit of -1 keeps trailing
		// empty pieces, so a link at the very end is still counted.
		assertEquals(2, marketing.split("https://play.google.com/store/apps/details\\?id=com.garsavel.lawsapp", -1).length - 1);
		assertFalse(marketing.contains("iPhone"));
		assertTrue(LawProperties.getSEARCH_HELP_TEXT().contains("<i>Sample Laws of Garsavel</i>"));
		assertEquals("main.3.com.garsavel.lawsapp", LawProperties.DB_NAME_KALINDA_OBB);
		assertEquals(100000001, LawProperties.DB_VERSION_TEST);
	}

	@Test
	public void storedTextDecodesPerLevelAndTheHelpersRoundTrip() {
		// One round of encoding at the level in effect decodes back exactly, section sign
		// included.
		String once = DatabaseHelperOrmLite.encryptBase64("Orchard \u00A7 5");
		assertEquals("Orchard \u00A7 5", TVNBase64Encryptor.decryptBase64TVN(once));
		// A blank input decodes to an empty string.
		assertEquals("", TVNBase64Encryptor.decryptBase64TVN(" "));
		Config.getInstance().setEncLevel(0);
		// At level 0 the decoder returns its input unchanged.
		assertEquals(once, TVNBase64Encryptor.decryptBase64TVN(once));

		String twice = BookMarkDBHelper.encryptBase64(BookMarkDBHelper.encryptBase64("fees"));
		// dc takes the number of rounds to undo: two rounds come back with 2, 0 returns the text
		// untouched, and both helpers agree.
		assertEquals("fees", BookMarkDBHelper.dc(twice, 2));
		assertEquals("fees", DatabaseHelperOrmLite.dc(twice, 2));
		assertEquals(twice, DatabaseHelperOrmLite.dc(twice, 0));
		// ec applies three rounds, confirmed by three Base64 decodes with flags 0, and both
		// helpers give the same string.
		String three = DatabaseHelperOrmLite.ec("fees");
		assertEquals("fees", new String(Base64.decode(Base64.decode(Base64.decode(three, 0), 0), 0)));
		assertEquals(three, BookMarkDBHelper.ec("fees"));
	}

	@Test
	public void unZipExtractsAndRefusesEntriesOutsideTheTarget() throws Exception {
		File out = Files.createTempDirectory("unzip").toFile();
		// The OBB file under stubs unpacks to a non-empty src file.
		assertTrue(new UnZip().unZipIt(new File("stubs", OBB).getPath(), out.getPath()));
		assertTrue(new File(out, "src").length() > 0);

		// A file beside the output folder, which the ../ entry would reach.
		File evil = new File(out.getParentFile(), "evil-" + out.getName());
		File zip = new File(out, "bad.zip");
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
			z.putNextEntry(new ZipEntry("../" + evil.getName()));
			z.write(1);
		}
		// An entry whose path leaves the output folder makes unZipIt return false and write
		// nothing outside it; the test also expects the src file from the earlier extraction to be
		// gone afterwards.
		assertFalse(new UnZip().unZipIt(zip.getPath(), out.getPath()));
		assertFalse(evil.exists());
		assertFalse(new File(out, "src").exists());
	}
}
