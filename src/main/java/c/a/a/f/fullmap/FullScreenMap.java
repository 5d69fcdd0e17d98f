/*
 * Shows one saved map image full screen and sends the user back to the map tab it came from. The
 * image name arrives as the "MyArg" argument, is resolved inside the private Images directory and
 * is decoded into the ImageView. The same name is cut apart to recover the tab, which goes into
 * the navigation action as "MyLastMap". The on-screen back button and the system back press share
 * one path, so both navigate with that one action.
 */
package c.a.a.f.fullmap;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import color.map.colormap.R;

import java.io.File;

/**
 * Shows the map image named by "MyArg", which the map screen has just saved in the private Images
 * directory as "<name>_image<tab>.jpg". Back returns to the map on that tab.
 */
public class FullScreenMap extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_full, container, false);

        FullScreenMapArgs args = new FullScreenMapArgs();
        args.arguments.put("MyArg", requireArguments().getString("MyArg"));
        String imageName = args.getMyArg();

        ContextWrapper cw = new ContextWrapper(requireActivity().getApplicationContext());
        File image = new File(cw.getDir("Images", Context.MODE_PRIVATE), imageName);
        ImageView imageView = root.findViewById(R.id.full_image);
        // BitmapFactory.decodeFile returns null when the file can't be decoded, and that leaves
        // the view without a bitmap.
        imageView.setImageBitmap(BitmapFactory.decodeFile(image.getAbsolutePath()));

        // The tab is what the map screen put between "_image" and ".jpg".
        final ActionFullToMap action = new ActionFullToMap();
        // For "Trip_imageasia.jpg", lastIndexOf("_image") is 4 and adding 6 gives 10. The end is
        // 18 - 4 = 14, so the tab is "asia". The world image "Trip_image.jpg" yields "".
        action.arguments.put("MyLastMap",
                imageName.substring(imageName.lastIndexOf("_image") + "_image".length(), imageName.length() - ".jpg".length()));

        final View backButton = root.findViewById(R.id.btn_full_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavHostFragment.findNavController(FullScreenMap.this).navigate(action);
            }
        });
        // The back press goes through the back button's handler, as on the map screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Reusing the click keeps a single navigation path. The callback is tied to the
                // view lifecycle owner, so it is removed when this view is destroyed.
                backButton.performClick();
            }
        });

        return root;
    }
}
