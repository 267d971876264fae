package ui;

import diff.DiffConfig;

/** Stand-in for AsyncListDiffer, whose configuration field is not public. */
public class ListDiffer {
    public DiffConfig config;
}
