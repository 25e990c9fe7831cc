/*
 * Shows the junk size that the clean engine reports and starts a clean from the button.
 * onViewCreated adds the view model as a CleanEngine listener, and onDestroyView removes it from
 * CleanEngine.callbacks.listeners, so these two calls must stay paired. The view model's scan and
 * clean LiveData both write the same size text. Observers are bound to viewLifecycleOwner, so each
 * recreated view registers fresh ones.
 */
package com.torteren.cleaner.assistant.cleaner_home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obraren.base_clean.CleanEngine
import com.obraren.base_clean.CleanEngineStartClean
import com.torteren.cleaner.assistant.cleaner_home.databinding.HomeFragmentBinding
import com.torteren.cleaner.assistant.cleaner_home.vm.HomeViewModel
import kotlinx.coroutines.launch

/**
 * The cleaner's home page: the junk size of the scan (a new scan when there is no result yet, else the last one)
 * and the clean button, which cleans what the scan found.
 */
class HomeFragment : Fragment() {
    private lateinit var binding: HomeFragmentBinding
    private lateinit var viewModel: HomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        CleanEngine.addListener(viewModel)
        // Only scan events of type 1 and clean events of type 3 change the text; events of any
        // other type are ignored.
        viewModel.scanResultLiveData.observe(viewLifecycleOwner) { if (it.type == 1) binding.tvJunkSize.text = it.sizeText }
        viewModel.cleanResultLiveData.observe(viewLifecycleOwner) { if (it.type == 3) binding.tvJunkSize.text = it.sizeText }
        binding.tvClean.setOnClickListener {
            val context = requireContext().applicationContext
            // The clean runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { CleanEngineStartClean.startClean(context) }
        }
        viewModel.loadJunkLists()
        // The junk lists are loaded before the scan starts. The first argument is true while the
        // engine holds no copied file items, for example on the first open.
        viewModel.scanJunk(CleanEngine.copyFileItems().isEmpty(), true)
    }

    override fun onDestroyView() {
        CleanEngine.callbacks.listeners.remove(viewModel)
        super.onDestroyView()
    }
}
