package com.lanronia.change.masker.datasources.composites.xml;

/**
 * The DTD Schema Parser interface allows client to
 * instantiate a parser implementation and manage a
 * schema document and expose it's element and attribute
 * structure to the caller.
 *
 */
public interface IDTDSchemaParser {

    /**
     * Set the path and file name to the DTD Schema file to load.
     *
     * @param filePath The full path and name to the DTD Schema file.
     * @exception DTDParserException Any exception thrown will have a
     * description of the exception in it.
    */
    public void setSchemaFilePath(String filePath) throws DTDParserException;

    /**
     * Set the content of the DTD Schema contained in the String supplied as
     * a parameter.
     *
     * @param content The full content of the a DTD Schema as a string.
     * @exception DTDParserException Any exception thrown will have a
     * description of the exception in it.
    */
    public void setSchemaContent(String content) throws DTDParserException;

    /**
     * Get the collection of root tags from the DTD Schema file that has been
     * loaded in as a String [].
     *
     * @return String[] The string array of root tag names from the DTD Schema.
     * @exception DTDParserException Any exception thrown will have a description of
     * the exception in it.
     */
    public String[] getRootElements() throws DTDParserException;

    /**
     * Parse the specified root tag from the DTD schema file returning
     * and instance of the DTXMLElement which is a custom tree like
     * structure that represents the element and attribute structure
     * of a DTD Schema file.
     *
     * @param name The name of the root tag for which the parse is desired
     * @return DTXMMLElement the instance of the XML element hierarchy from the parsed DTD Schema.
     */
    public DTXMLElement parse(String name);
}
