package com.lanronia.change.masker.datasources.model.xmleditor;

import org.eclipse.jface.text.TextAttribute;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;
import org.eclipse.jface.text.rules.WhitespaceRule;

/**
 * An XML scanner
 */

public class XMLTagScanner extends RuleBasedScanner {

	/**
	 * Constructor for XMLTagScanner.
	 */
	public XMLTagScanner(XMLColorManager manager) {
		// Quoted values in either quote style get the same string color token, and a backslash
		// escapes the closing quote so it does not end the match.
		IToken string =
			new Token(
				new TextAttribute(manager.getColor(IXMLColorConstants.STRING)));

		IRule[] rules = new IRule[3];

		// Add rule for double quotes
		rules[0] = new SingleLineRule("\"", "\"", string, '\\');
		// Add a rule for single quotes
		rules[1] = new SingleLineRule("'", "'", string, '\\');
		// Add generic whitespace rule.
		rules[2] = new WhitespaceRule(new XMLWhitespaceDetector());

		// At each offset the rules are tried in array order; text that none of them matches gets
		// the scanner's default token.
		setRules(rules);
	}
}
