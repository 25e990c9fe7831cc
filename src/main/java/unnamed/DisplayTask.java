package unnamed;

import com.nostra13.universalimageloader.utils.IoUtils;

/** An image load-and-display task as the copy helpers see it: it takes the byte counts of its download. */
public interface DisplayTask extends IoUtils.CopyListener {
}
