package app.proto;

import java.util.List;

public interface TextTrackList extends List {}
